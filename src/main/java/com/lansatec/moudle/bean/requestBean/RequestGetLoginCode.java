/*
 * Request for an SMS code; pass one of the three smsType constants below as the type.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestGetLoginCode {
    public String phoneNumber;
    public String smsType;

    public static final String smsType_regist = "1";  // 注册短信
    public static final String smsType_shortcut_login = "2";  // 快捷登录
    public static final String smsType_forgot_password = "3";  // 忘记密码验证码

    /**
     * The type is not checked, so any string, null included, is stored as given.
     */
    public RequestGetLoginCode(String phone, String type) {
        this.phoneNumber = phone;
        this.smsType = type;
    }
}
