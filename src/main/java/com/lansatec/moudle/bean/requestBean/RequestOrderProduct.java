/*
 * Order submission body: trade type, red packet, wallet balance flag, address, gift card, group
 * ids, buyer message, group type and scheme id as strings, plus the product list.
 */
package com.lansatec.moudle.bean.requestBean;

import com.lansatec.moudle.bean.OrderProductBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 提交订单的订单实体类
 *       目前只能单个商品添加
 */
public class RequestOrderProduct implements Serializable {

    /**
     * tradeType : APP
     * redPacketId : 1
     * isWalletBalance : 0
     * orderProduct : [{"productId":"2","shopNum":1,"dayanSpecId":"4"}]
     * addressId : 1
     * giftCardId : 1
     *                        openGroupType 1正常开团(isWalletBalance就为0)  2参团(isWalletBalance就为0)
     */

    public String tradeType;
    public String redPacketId;
    public String isWalletBalance;
    public String addressId;
    public String giftCardId;
    /**
     * Each entry is an OrderProductBean; per the sample, it holds a product id, count and spec id,
     * and the class note says only one product is supported.
     */
    public ArrayList<OrderProductBean> orderProduct;
    public String groupById;
    public String buyerMessage;
    public String openGroupType;
    public String schemeId;
}
