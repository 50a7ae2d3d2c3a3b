/*
 * Carries one article's detail: image, title, description, creation time, a link field, the
 * counts, and the user's collect and praise flags.
 */
package com.lansatec.moudle.bean;

public class AirtcleDetailBean {

    public String articleImgUrl;
    public String title;
    public String articleDesc;
    public String collectNum;
    public String articleCreateTime;
    public String murl;
    public String praiseNum;
    public String collectStatus;   //collectStatus Y为收藏，N为未收藏
    public String id;
    public String praiseStatus;  //点赞状态 Y 或 N
}
