/*
 * Password login body: phone number and password, in constructor argument order.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestLogin {
    public String phoneNumber;
    public String passWord;

    public RequestLogin(String phone, String psd) {
        this.phoneNumber = phone;
        this.passWord = psd;
    }
}
