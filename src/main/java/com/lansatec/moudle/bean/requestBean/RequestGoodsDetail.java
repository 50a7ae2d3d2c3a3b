/*
 * Holds one product id set by its only constructor.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestGoodsDetail {
    public String productId;

    public RequestGoodsDetail(String productId) {
        this.productId = productId;
    }
}
