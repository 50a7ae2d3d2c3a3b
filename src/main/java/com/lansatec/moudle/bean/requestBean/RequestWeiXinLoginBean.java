/*
 * Holds the name, gender, icon URL and unionid sent with a WeChat login request; the constructor
 * takes them in that order and sets all four.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 微信登录
 */

public class RequestWeiXinLoginBean {
    public String name;
    public String gender;
    public String iconurl;

    public RequestWeiXinLoginBean(String name, String gender, String iconurl, String unionid) {
        this.name = name;
        this.gender = gender;
        this.iconurl = iconurl;
        this.unionid = unionid;
    }

    public String unionid;
}
