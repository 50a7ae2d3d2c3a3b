/*
 * Plain holder of three string fields, filled directly since it has no constructor.
 */
package com.lansatec.moudle.bean.requestBean;

public class PostPersonalfgBean {
    public String opposite;
    public String positive;//是否必填
    public String wechatNumber;//是否必填
}
