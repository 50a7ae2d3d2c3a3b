/*
 * Logistics message detail: title, product image and name, oddNumbers, order number and date.
 */
package com.lansatec.moudle.bean;

/**
 *消息详情-物流信息
 */
public class MessageLogisticsBean {

    public String messageTitle;
    public String productImgUrl;
    public String oddNumbers;
    public String productNotice;
    public String orderNo;
    public String createDate;
}
