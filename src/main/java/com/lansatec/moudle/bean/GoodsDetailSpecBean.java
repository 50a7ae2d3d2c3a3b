package com.lansatec.moudle.bean;

import java.util.ArrayList;

/**
 * @Describe  商品详情规格
 */
public class GoodsDetailSpecBean {

    public String priceRange;//价格区间
    public ArrayList<SpecInfo> specInfoList;


    /**
     * Inner non-static class, so it needs an enclosing GoodsDetailSpecBean to construct.
     */
    public class SpecInfo {
        public String spec1;//规格名称
        public String orderAmount;//商品价格
        public String productNotice;//商品标题
        public String id;//规格id
        public String productId;//商品id

        /**
         * This is a letter code, not a boolean, so compare against the listed codes.
         */
        public String isOrNotDiscount;//商品优惠活动  C店铺优惠活动,S平台商品优惠活动,A农特商品优惠活动,T商品渠道优惠活动,B商家商品优惠活动,Y 包邮
        /**
         * Stock is text; parse it before checking it against a purchase count.
         */
        public String productStock;// 该商品的库存量
        public String dayanSpecId;   // 已经选中的规格
        public String productNo;//商品编号
        public String orderOriginalAmount;//商品原价:活动之前的价格
        public String productUrl;//商品图片地址
    }
}
