/*
 * Holds the productId and askAllId that a question-detail request needs; the constructor sets both
 * fields.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 查询答问详情
 */

public class RequestQuestionDetail {
    public String productId;
    public String askAllId;

    public RequestQuestionDetail(String productId, String askAllId) {
        this.productId=productId;
        this.askAllId=askAllId;
    }
}
