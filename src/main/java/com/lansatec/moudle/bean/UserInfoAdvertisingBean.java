/*
 * One advertising entry: id, text, image, jump type, creation date and app type, all strings.
 */
package com.lansatec.moudle.bean;

public class UserInfoAdvertisingBean {

    public String id;
    public String content;
    public String imagUrl;
    public String jumpType;
    public String createDate;
    public String appType;
}
