/*
 * Holds a product id and, optionally, an article id.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestAirtcleDetail {

    public String productId;
    public String articleId;

    /**
     * First argument is the article id, second the product id; the one-argument form leaves
     * articleId null.
     */
    public RequestAirtcleDetail(String id, String productId) {
        this.articleId = id;
        this.productId = productId;
    }

    public RequestAirtcleDetail(String productId) {
        this.productId = productId;
    }
}
