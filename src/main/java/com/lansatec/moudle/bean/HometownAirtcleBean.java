/*
 * Serializable article summary with the same fields as ArticleBean except praise; the two types
 * are unrelated.
 */
package com.lansatec.moudle.bean;

import java.io.Serializable;

public class HometownAirtcleBean implements Serializable {
    public String id;
    public String productId;
    public String articleType;

    public String articleTitle;
    public String articleResource;
    public String articleImageUrl;

    public String praiseNum;
    public String discussNum;
    public String articleDesc;
    public String praiseStatus;
    public String collectStatus;
    public String failedCause;
}
