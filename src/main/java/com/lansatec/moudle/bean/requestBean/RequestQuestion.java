/*
 * Question body: product id and question text, assigned in constructor order.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestQuestion {
    public String productId;
    public String questionContent;

    public RequestQuestion(String productId, String questionContent) {
        this.productId = productId;
        this.questionContent = questionContent;
    }
}
