package com.lansatec.moudle.bean;

/**
 * 粉丝
 */
public class FansBean {
    public String userId;
    public String userName;
    /**
     * The status is a string, so compare with "Y" rather than as a boolean.
     */
    public String concernStatus;//关注状态 Y：已关注，N：未关注

    public String sourceId;
    public String personalityName;//个性签名
    public String portraitUrl;//头像地址
    public String followUserId;//关注用户id
    public String msgType;//消息类型
    public String followDate;//关注日期
}
