/*
 * One notification: source, type, texts, images, date, source id, and the product and question ids
 * used to look them up.
 */
package com.lansatec.moudle.bean;

/**
 * 通知
 */
public class NotificationBean {

    public String sourceWay;
    public String msgType;
    public String msg;
    public String content;
    public String imgUrl;
    public String trendsImgUrl;
    public String miniImg;
    public String createDate;
    public String sourceId;
    public String productId;//商品id

    public String askAllId;//提问ID，通过这个ID查找提问

    public String messageTitle;
}
