/*
 * Holds an addressId and an optional isNotDefault value for a set-default-address request.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 设置默认地址
 */

public class RequestSetDefaultAddress {
    public String isNotDefault;
    public String addressId;

    /**
     * This form leaves isNotDefault null; use the two-argument form to send that value.
     */
    public RequestSetDefaultAddress(String addressId) {
        this.addressId = addressId;
    }

    public RequestSetDefaultAddress(String isNotDefault, String addressId) {
        this.isNotDefault = isNotDefault;
        this.addressId = addressId;
    }
}
