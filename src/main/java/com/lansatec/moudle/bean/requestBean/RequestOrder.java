/*
 * Turns an order list tab position into a status label.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestOrder {
    public String orderStatus;    // 全部：全部    待支付：待付款      待收货：待收货       待评价：待评价

    /**
     * Positions 0 to 3 pick the labels in the field note's order, so 2 gives the awaiting-receipt
     * label; any other position leaves orderStatus null.
     */
    public RequestOrder(int position) {
        switch (position){
            case 0:
                orderStatus = "全部";
                break;
            case 1:
                orderStatus = "待付款";
                break;
            case 2:
                orderStatus = "待收货";
                break;
            case 3:
                orderStatus = "待评价";
                break;
        }


    }

}
