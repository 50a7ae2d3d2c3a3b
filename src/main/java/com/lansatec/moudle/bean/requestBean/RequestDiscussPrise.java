/*
 * Carries one discussion id, set by its only constructor.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestDiscussPrise {
    public String discussId;

    public RequestDiscussPrise(String discussId) {
        this.discussId = discussId;
    }
}
