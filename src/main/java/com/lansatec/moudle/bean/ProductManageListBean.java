/*
 * Holds one product record as strings covering number, descriptions, flags, city, prices, counts
 * and dates, plus its specification list and a nested list of the same type, so one instance can
 * also carry a list of product records.
 */
package com.lansatec.moudle.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable lets a whole record be passed as one object; every field type must stay
 * serializable for that to keep working.
 */
public class ProductManageListBean implements Serializable{

    public String id;
    public String productNum;
    public String activityShowName;
    public String productDesc;
    public String productNotice;
    public String photoUrl;
    public String isOrganic;
    public String isHaveChance;
    public String isOrNotDiscount;
    public String isLandMarkProduct;
    public String isFullReduction;
    public String cityId;
    public String cityName;
    public String cityImg;
    public String discountPrice; // 优惠后金额
    public String orderAmount; // 自由支付
    public String orderOriginalAmount; // 自由支付原金额
    public String articleNum;
    public String endTime;
    public String limitTime;
    public String createDate;
    public String activityImgUrl;
    public String saleVolumn;
    public String limitDate;
    public String isGreenFood;
    public String isWarranty;
    public String limitDateMin;
    public String photoUrlFirst;
    /**
     * Specification implements Serializable, which keeps this list serializable along with the
     * bean.
     */
    public ArrayList<Specification> specIdList;
    /**
     * Self-typed list, so records can nest; any entry may carry its own productManageList.
     */
    public ArrayList<ProductManageListBean> productManageList;


}
