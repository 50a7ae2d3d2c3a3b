/*
 * One order item waiting for review, with its product data and selectable tags; the class and its
 * inner Discuss are both Serializable.
 */
package com.lansatec.moudle.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Describe 评论实体
 */
public class OrderEvaluateListBean implements Serializable {

    public String productId;//商品id
    public String orderProductId;//订单id
    public String orderProductStatus;//订单明细状态
    public String orderSn;
    public String productNotice;
    public String productSpec;
    public String productAmount;
    public String productImgUrl;
    public ArrayList<Discuss> discuss;

    /**
     * A non-static inner class, so serializing it also writes the enclosing OrderEvaluateListBean.
     */
    public class Discuss implements Serializable {
        public String productDiscussName;
        public String productDiscussNum;
        public String productDiscussId;// 评论标签id
        public boolean isCheck;//自定义字段，用于判断按钮的选择状态
    }
}
