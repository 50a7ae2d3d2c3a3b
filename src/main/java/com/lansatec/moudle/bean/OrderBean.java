/*
 * One order: product count, goods lines, total amount, order number and status, all as strings.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

/**
 * 订单
 */
public class OrderBean {
    public String productNum;          //产品数量

    public ArrayList<OrderGoods> order;
    public String totalAmount;         //总金额
    public String masterNo;     // 订单编号


    public String orderStatus;   //订单状态


    /**
     * One goods line: count, amount, chosen spec and its id, title, image and product id.
     */
    public class OrderGoods {
        public String productNum;         //商品数量
        public String productAmount;
        public String productSpec;        //选中的规格
        public String specId;
        public String productNotice;   //条目名称
        public String productImgUrl;
        public String productId;
    }
}
