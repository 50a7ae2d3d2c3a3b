package com.lansatec.moudle.bean;

import java.util.ArrayList;

/**
 * Order confirmation data. Every amount is a string and must be parsed before arithmetic.
 */
public class ConfirmBean {

    public String getRedPacketPrice;//用户礼券 立减金额
    public String isHometownSpokesman;//是否是故乡代言人
    public String isGroupType;//是否是拼单
    /**
     * For example, product amounts of 12.5 and 7.5 give a total of 20.
     */
    public String totalProductPrice;//商品总金额=产品金额之和
    public String totalProductCount;//ArrayList<PreviewProductResponses>集合里面总个数(所有的产品之和)
    public ArrayList<PreviewProductResponses> previewProductResponses;
    public ArrayList<DiscountsScheme> discountsScheme;
    public String redPacketBalance;//手机用户红包余额
    /**
     * DiscountsScheme has its own redPacketId; the two fields are independent.
     */
    public String redPacketId;//用户红包ID
    public String giftBalance;//用户礼品金额
    public String amountPayable;//应付=实付金额amount
    public String walletBalance;//钱包余额
    public AddressPlus addressPlus;


    /**
     * Inner non-static class, so creating one needs an enclosing ConfirmBean instance.
     */
    public class PreviewProductResponses {
        public String productId;//商品id
        public String productImageUrl;//商品图片地址
        public String productTitle; //商品名称
        public String productSpecTitle;//商品规格名称
        public String sellingPrice;//商品售价
        public String productCount;//产品数量，默认一个商品买一份
        /**
         * For example, sellingPrice 9.9 and productCount 3 give 29.7.
         */
        public String productCountPrice;//产品金额=产品售价*产品数量

        public String purchaseCount;//购买件数
        public String productPrice; //商品原价(优惠活动前价格)
        public String activityType;//活动类型  商品,限购,秒杀
        public String quantityCount;//限购数量：N
        public String isPinkage;//是否包邮
        public String organic;//是否为有机食品：Y有机/N非有机
        public String greenFood;//是否为绿色食品：Y绿色/N非绿色
        public String warranty;//是否保质：Y保质/N非保值
        public String landmarkProduct;//是否为地标产品：Y/N
    }

    public class DiscountsScheme {
        public String schemeId;// 所对应的 农商券id
        /**
         * Test with "Y".equals, so a null value counts as not selected.
         */
        public String isSelect;//所选择的 农商券id 是否被选上 Y被选上/N不选
        public String schemeName; //农商券名称
        public String reduceMoney;//所减的钱
        public String redPacketId; //用户红包ID
    }

    /**
     * 地址信息
     */
    public class AddressPlus {
        public String masterPhone;//地址信息 的 主表的手机号（账户信息）
        public String id;//地址id
        public String conSignee; //地址信息-收货人
        public String phoneNumber;// 地址信息-收货人联系方式
        public String shippingProvince;//收货省份
        public String shippingCity; //收货城市
        public String shippingCounty;//收货区县
        public String detailAddress;//收货地址的详情地址
        public String addressState;// 地址状态：Y：默认地址/N：非默认地址

        public String createBy;
        public String createDate;
        public String lastModifyDate;
        public String lastModifyBy;

        public String street;//街道
    }
}
