/*
 * Address request built by one of two constructors that differ only in whether addressId is set.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 新增地址的请求bean类， 如果包含addressId ，就是编辑收货地址。
 * 如果不包含，就是新增。
 */
public class RequestNewAddress {
    public String conSignee;    //收货人姓名
    public String phoneNumber;   //收货人联系电话
    public String shippingProvince;   //    省
    public String shippingCity;    //市
    public String shippingCounty;    //区、县
    public String detailAddress;   //    收货详细地址
    /**
     * Int rather than string, unlike the other fields, so callers pass 1 or 2 directly.
     */
    public int addressState;   //    地址默认状态    1：收货地址 2：默认地址
    public String addressId;//编辑收货地址需要传入才行


    /**
     * Sets every field, addressId last; passing null as addressID gives the same object as the
     * seven-argument form.
     */
    public RequestNewAddress(String name, String phone, String province, String city, String county, String address, int state, String addressID) {
        this.conSignee = name;
        this.phoneNumber = phone;
        this.shippingProvince = province;
        this.shippingCity = city;
        this.shippingCounty = county;
        this.detailAddress = address;
        this.addressState = state;
        this.addressId = addressID;
    }

    /**
     * Leaves addressId null, so per the class note the request stands for a new address.
     */
    public RequestNewAddress(String name, String phone, String province, String city, String county, String address, int state) {
        this.conSignee = name;
        this.phoneNumber = phone;
        this.shippingProvince = province;
        this.shippingCity = city;
        this.shippingCounty = county;
        this.detailAddress = address;
        this.addressState = state;
    }
}
