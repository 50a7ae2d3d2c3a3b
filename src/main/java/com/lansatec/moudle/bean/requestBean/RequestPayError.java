/*
 * Payment error report for one order; the constructor fixes tradeType to APP.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestPayError {

    /**
     * orderNo : 635121
     * tradeType : APP
     */

    public String orderNo;
    public String tradeType;

    public RequestPayError(String orderNo) {
        this.orderNo = orderNo;
        this.tradeType = "APP";
    }
}
