/*
 * Carries the single product discussion id passed to its constructor.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestEvaluatePrase {
    public String productDiscussId;

    public RequestEvaluatePrase(String productDiscussId) {
        this.productDiscussId = productDiscussId;
    }
}
