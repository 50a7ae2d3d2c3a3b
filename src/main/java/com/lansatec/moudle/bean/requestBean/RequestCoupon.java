/*
 * Sends an order total as a string, such as the noted 142.00.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestCoupon {

    /**
     * totalAmount : 142.00
     */

    public String totalAmount;

    public RequestCoupon(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
