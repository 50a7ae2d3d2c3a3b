/*
 * Holds WeChat payment parameters, timestamp, app and partner ids, nonce, prepay id, package value
 * and sign, plus masterNo.
 */
package com.lansatec.moudle.bean;

public class WeixinBean {
    public String timestamp;
    public String appid;
    public String sign;
    public String partnerid;
    public String noncestr;
    public String prepayid;
    public String packageValue;
    public String masterNo;
}
