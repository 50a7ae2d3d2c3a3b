/*
 * Holds a shopping-cart entry id and its new quantity, both as strings, for a cart quantity
 * request.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 购物车商品数量请求
 */

public class RequestShopingCar {
    public String shopCartId;
    public String shopNum;

    public RequestShopingCar(String shopCartId,String shopNum){
        this.shopCartId=shopCartId;
        this.shopNum=shopNum;
    }
}
