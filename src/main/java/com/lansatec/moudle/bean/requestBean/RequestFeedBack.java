/*
 * Wraps one feedback text string set by the constructor.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestFeedBack {
    public String feedback;

    public RequestFeedBack(String feedback) {
        this.feedback = feedback;
    }
}
