package com.lansatec.moudle.bean;

import java.io.Serializable;

/**
 * Serializable, so all fields are kept as Strings.
 */
public class ShippingAddressBean implements Serializable{


    /**
     * addressId : 123123
     * shippingProvince : sdfs
     * shippingCity : dfsdf
     * shippingCounty : dfgvsd
     * addressState : 1//1：收货地址 2：默认地址
     * detailAddress : dsvsdv
     */

    public String addressId;
    public String shippingProvince;
    public String shippingCity;
    public String shippingCounty;
    /**
     * 1 means a normal shipping address and 2 means the default address, per the sample above.
     */
    public String addressState;
    public String detailAddress;
    public String phoneNumber;
    public String conSignee;
}
