/*
 * Carries a phone number and its verification code, both set by the only constructor.
 */
package com.lansatec.moudle.bean;

public class UserLoginBean {

    public String phoneNumber;
    public String veryCode;

    public UserLoginBean(String phone, String code) {
        this.phoneNumber = phone;
        this.veryCode = code;
    }
}
