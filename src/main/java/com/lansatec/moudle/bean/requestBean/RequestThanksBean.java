/*
 * Holds the answerId of the answer being thanked or liked.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 问答点赞
 */

public class RequestThanksBean {
    public String answerId;

    public RequestThanksBean(String answerId) {
        this.answerId = answerId;
    }
}
