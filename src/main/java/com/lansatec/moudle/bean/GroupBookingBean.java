/*
 * One group-buy order: number, group id and type with display messages, date, amount paid out of
 * pocket, main status, and its goods.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

/**
 * 拼单
 */
public class GroupBookingBean {

    public String orderNo;         //订单编号
    public String groupId;
    public String groupType;
    public String orderStutsMsg;
    public String createDate;
    public String groupTypeMsg;
    public String outOfPocket;
    public String orderMainStatus;
    public ArrayList<GroupGoods> orderDTOS;

    /**
     * Each entry is one product line: count, original and current amount, title, image and
     * specification.
     */
    public class GroupGoods{
        public String productNum;
        public String productOriginaLamount;
        public String productAmount;
        public String productNotice;       //商品名称
        public String productImgurl;  //商品图片
        public String productSpec;     //商品规格
    }
}
