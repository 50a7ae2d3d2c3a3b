/*
 * Pairs a source id with an article id, set by the constructor in that order.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestAirtcleDetailZan {
    public String sourceId;
    public String articleId;

    public RequestAirtcleDetailZan(String sourceId, String articleId) {
        this.sourceId = sourceId;
        this.articleId = articleId;
    }
}
