/*
 * Serializable order line: product id, cart id, count and spec id.
 */
package com.lansatec.moudle.bean;

import java.io.Serializable;

//订单的条目 ----> 传递给服务器的参数
public class OrderProductBean implements Serializable {

    public String productId;
    public String shopCartId;
    public String productNum;
    public String specId;
}
