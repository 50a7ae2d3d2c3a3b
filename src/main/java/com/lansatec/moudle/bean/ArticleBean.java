/*
 * One article summary as a Serializable record: ids and type, title, source, image, praise and
 * discuss counts, praise and collect flags, and a failure cause.
 */
package com.lansatec.moudle.bean;

import java.io.Serializable;

public class ArticleBean implements Serializable {
    public String id;
    public String productId;
    public String articleType;

    public String articleTitle;
    public String articleResource;
    public String articleImageUrl;

    public String praise;
    public String discussNum;
    public String articleDesc;
    public String praiseStatus;
    public String collectStatus;
    public String failedCause;

    public String praiseNum;
}
