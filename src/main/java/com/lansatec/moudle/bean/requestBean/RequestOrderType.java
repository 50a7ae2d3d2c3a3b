/*
 * Pairs an order number with a status string, both set in constructor order.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestOrderType {

    /**
     * orderNo : 123
     * orderStatus : 2
     */

    public String orderNo;
    public String orderStatus;

    public RequestOrderType(String orderNo, String orderStatus) {
        this.orderNo = orderNo;
        this.orderStatus = orderStatus;
    }
}
