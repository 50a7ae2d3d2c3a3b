package com.lansatec.moudle.bean;

/**
 * 邀请记录
 */
public class InvitationBean {


    /**
     * The avatar and the friend's name; createTime is kept as received text.
     */
    public String headPortraitUrl;//头像地址
    public String userName;//我的好友

    public String createTime;//时间
    public String id;
}
