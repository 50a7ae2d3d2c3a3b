/*
 * Represents one shopping cart line: product id, quantity, stock, discounted and original amounts,
 * state, spec name and spec id, image, cart id and notice, all strings except the check flag.
 */
package com.lansatec.moudle.bean;

public class ShopCarBean {

    /**
     * productId : 123123
     * shopNum : 1
     * discountPrice : dfgvsd
     * isOrNotDiscount : 1//1未打折 2打折
     * orderAmount : 123.00
     * productState : 1低库存
     */

    public boolean isCheck;
    public String productId;
    public String shopNum;
    public String productStock;
    public String discountPrice;
    /**
     * Per the note above, 1 means not discounted and 2 discounted, kept as a string.
     */
    public String isOrNotDiscount;
    public String orderAmount;
    public String productState;
    public String dayanSpec;
    public String dayanSpecId;
    public String productUrl;
    public String shopCartId;
    public String productNotice;
    public String orderOriginalAmount;
}
