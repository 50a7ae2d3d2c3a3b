/*
 * Holds one article summary: title, description, image, source, type, collect and praise states,
 * discussion and praise counts, a linked product id and a failure cause, all strings.
 */
package com.lansatec.moudle.bean;

public class RelatedArticlesBean {
    public String id;
    public String articleTitle;
    public String articleDesc;
    public String articleImageUrl;
    public String articleResource;
    public String articleType;
    public String collectStatus;
    public String discussNum;
    public String praiseNum;
    public String praiseStatus;
    public String productId;
    public String failedCause;
}
