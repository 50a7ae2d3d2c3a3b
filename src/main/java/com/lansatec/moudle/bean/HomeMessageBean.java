/*
 * One home page message as a Serializable record: ids, title, images, text, source, creator, date,
 * status, type and user name.
 */
package com.lansatec.moudle.bean;

import java.io.Serializable;

public class HomeMessageBean implements Serializable {

    public String id;
    public String trendsUserImg;
    public String messageTitle;
    public String imgUrl;             //头像
    public String messageMiniImg;
    public String message;
    public String sourceId;
    public String createBy;
    public String createDate;
    public String messageStatus;
    public String messageType;
    public String sourceWay;
    public String userName;
}
