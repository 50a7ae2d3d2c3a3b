/*
 * Query by product; the one-argument constructor leaves tagId null, the two-argument one also sets
 * tagId.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestEvaluate {
    public String productId;
    public String tagId;

    public RequestEvaluate(String productId) {
        this.productId = productId;
    }

    public RequestEvaluate(String productId, String tagId) {
        this.productId = productId;
        this.tagId = tagId;
    }
}
