/*
 * One gift card: id, owner, card number, face value, creation date and remaining balance.
 */
package com.lansatec.moudle.bean;

/**
 *礼品卡
 */
public class GiftCardBean {
    public String id;

    public String userId;
    public String cardNumber;
    public String faceValue;
    public String createDate;
    public String remainingSum;

    public boolean isSelect;//自定义字段--判断是否被选中
}
