/*
 * Holds phoneNumber and passWord for a login request, both set by the constructor.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 用户登录的请求请求
 */

public class RequestUserLogin {
    public String phoneNumber;

    public RequestUserLogin(String phoneNumber, String passWord) {
        this.phoneNumber=phoneNumber;
        this.passWord=passWord;
    }

    public String passWord;
}
