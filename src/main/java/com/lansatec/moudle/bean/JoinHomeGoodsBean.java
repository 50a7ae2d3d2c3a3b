package com.lansatec.moudle.bean;

import java.util.ArrayList;

/**
 * @Describe 加入文章的商品列表实体
 */
public class JoinHomeGoodsBean {

    public String id;
    public String photoUrl;//商品图片
    public String productNotice;//商品标题
    public String discountPrice;//活动前商品价格
    public String orderOriginalAmount;//商品原价（优惠活动前价格）
    public String orderAmount;//商品现价（优惠后价格）
    public String saleVolumn;//销量
    public String dividedRatio;// 分成比例
    public String articleNum;//文章浏览量
    public String isOrNotDiscount;//是否优惠活动：C店铺优惠活动,S平台商品优惠活动,A农特商品优惠活动, T商品渠道优惠活动,B商家商品优惠活动,Y 包邮
    public String productType;//产地等限制信息
    public String isOrganic;//是否为有机食品：Y有机/N非有机
    public String isHotSale;//是否为热销商品：Y热销/N非热销
    public String isWarranty;//是否保质：Y保质/N非保值
    /**
     * Test with "Y".equals, so a null value counts as not allowed.
     */
    public String mentionable;//商品是否可加入文章：Y可加入/N非

    public String createDate;//商品开售时间
    public String endTime;//商品截止购买时间

    public String photoUrlFirst;//商品首图(商品详情页面展示的商品图片)

    /**
     * Uses the nested Spec with specId and salesPrice, unlike Specification in GoodsBean.
     */
    public ArrayList<Spec> specIdList;//商品规格列表


    /**
     * Inner non-static class, so construction needs an enclosing JoinHomeGoodsBean.
     */
    public class Spec {

        public String specId;// 规格id
        public String spec1;//一级规格
        public String spec2;// 二级规格
        public String spec3;// 三级规格
        public String salesPrice;//价格
        public String productId;//商品id
    }
}
