/*
 * Plain data holder for one interaction record. Every value is a public String except a nested
 * MsgContent object and a list of UserInfoList entries, and each entry repeats the user, status
 * and date fields.
 */
package com.lansatec.moudle;

import java.util.ArrayList;

public class InteractBean {
    public String personalityName;
    public String userName;
    public String portraitUrl;
    public String sourceId;
    /**
     * Kept as a String, so callers must parse it before doing any arithmetic.
     */
    public String praiseNum;
    public String userId;
    public String followedUserId;
    public String trendsInfoDate;
    public String concernStatus;
    public String msgType;
    public String createDate;
    public String trendsImgUrl;
    public MsgContent msgContent;

    public ArrayList<UserInfoList> userInfoList;

    public static class MsgContent{
        public String sourceWay;
        public String productId;
        public String sourceId;
        public String msg;
        public String messageTitle;
        public String trendsImgUrl;
        public String content;
        public String miniImg;
        public String createDate;
        public String msgType;
        public String imgUrl;
        public String askAllId;
    }

    public static class UserInfoList{
        public String userName;
        public String portraitUrl;
        public String sourceId;

        public String followedUserId;
        public String trendsInfoDate;
        public String concernStatus;
        public String msgType;
        public String createDate;
        /**
         * Unlike the outer msgContent, this is a plain String rather than a MsgContent object.
         */
        public String msgContent;
    }

}
