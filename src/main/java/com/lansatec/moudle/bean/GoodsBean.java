/*
 * One product in a list: images and texts, before- and after-activity prices, sales and article
 * counts, activity name and image, Y/N quality and promotion flags, sale dates and specifications.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

/**
 * @Describe  商品列表
 */
public class GoodsBean {

    public String id;
    public String photoUrl;
    public String productNotice;
    public String productDesc;
    public String photoUrlFirst;
    public String discountPrice;//活动前商品价格
    public String orderOriginalAmount;//商品原价(优惠活动前价格)
    public String orderAmount;//活动后商品价格
    public String saleVolumn;
    public String isOrNotDiscount;
    public String articleNum;
    public String isHaveChance;
    public String activityShowName;
    public String activityImgUrl;
    public String isOrganic;//是否为有机食品：Y有机/N非有机
    public String isGreenFood;//是否为绿色食品：Y绿色/N非绿色
    public String isWarranty;//是否保质：Y保质/N非保值
    public String isLandMarkProduct;//是否为地标产品：Y/N
    public String isFullReduction;//是否满减：Y/N
    public String endTime;
    public String createDate;
 
    /**
     * Same field set as ClassifyGoodBean, but the two types share no parent, so a change to one
     * does not reach the other.
     */
    public ArrayList<Specification> specIdList;
}
