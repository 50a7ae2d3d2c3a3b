/*
 * Holds an order number and its return reasons for a refund request, both set by the constructor.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestRefundORder {
    public RequestRefundORder(String orderNo, String returnReasons) {
        this.orderNo = orderNo;
        this.returnReasons = returnReasons;
    }

    public String orderNo;
    public String returnReasons;
}
