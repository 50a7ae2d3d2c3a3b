/*
 * Holds phoneNumber, veryCode and passWord for a registration request, all three set by the single
 * constructor.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestRegist {
    public String phoneNumber;
    public String veryCode;
    public String passWord;

    public RequestRegist(String phoneNumber, String veryCode, String passWord) {
        this.phoneNumber = phoneNumber;
        this.veryCode = veryCode;
        this.passWord = passWord;
    }
}
