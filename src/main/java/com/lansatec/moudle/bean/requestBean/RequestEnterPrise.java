/*
 * Two strings, business license and wechat number, set directly since no constructor exists.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestEnterPrise {
    public String businessLicense;
    public String wechatNumber;

}
