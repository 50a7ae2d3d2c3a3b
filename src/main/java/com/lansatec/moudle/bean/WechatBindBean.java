/*
 * Holds account data for WeChat binding: tokens, expiry values, profile fields, user id and open
 * and union ids, all as strings.
 */
package com.lansatec.moudle.bean;

public class WechatBindBean {
    public String refresh_token;
    public String gender;
    public String nickname;
    public String icon;
    public String city;
    public String province;
    public String unionid;
    public String token;
    public String userID;
    public String expiresIn;
    public String expiresTime;
    public String country;
    public String openid;
}
