/*
 * Section payload with a category image, product entries and article summaries; each product
 * carries its own typed specifications.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class LoveFarmersBean {

    public String categoryImgUrl;
    public ArrayList<ProductBean> productManageList;
    public ArrayList<ArticleBean> articleCustomList;


    public class ProductBean {
        public String id;
        public String photoUrl;
        public String productNotice;
        public String photoUrlFirst;
        public String  orderAmount;
        public String  orderOriginalAmount;
        public String saleVolumn;
        public String isOrNotDiscount;
        public String articleNum;
        public String isHaveChance;
        public String activityShowName;
        public String isOrganic;//是否为有机食品：Y有机/N非有机
        public String isGreenFood;//是否为绿色食品：Y绿色/N非绿色
        public String isWarranty;//是否保质：Y保质/N非保值
        public String isLandMarkProduct;//是否为地标产品：Y/N
        public String isFullReduction;//是否满减：Y/N

        public ArrayList<SpecIdListBeanX> specIdList;//商品规格列表
    }

    /**
     * Static, unlike ProductBean, and it uses numeric types: specId and productId are int,
     * salesPrice is a double, and spec2 and spec3 are untyped Object.
     */
    public static class SpecIdListBeanX {
        public int specId;
        public int productId;
        /**
         * A double price can carry rounding error, for example 0.1 + 0.2 gives
         * 0.30000000000000004, so format it before display.
         */
        public double salesPrice;
        public String spec1;
        public Object spec2;
        public Object spec3;
    }
}
