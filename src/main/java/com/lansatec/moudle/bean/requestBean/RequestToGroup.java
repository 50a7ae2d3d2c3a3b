/*
 * Holds the orderNo of the order to complete as a group purchase.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 拼成商品的请求
 */

public class RequestToGroup {
    public String orderNo;

    public RequestToGroup(String orderNo) {
        this.orderNo = orderNo;
    }
}
