/*
 * Product detail payload built from nested inner types: a banner with prices, photos and status
 * flags, one attribute pair, a question summary, open group-buy entries and a review summary.
 * Every inner class is non-static, so each instance is tied to an enclosing GoodsDetailBean.
 * Numeric values stay strings except milliSecond.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

/**
 * @Describe 商品详情
 */
public class GoodsDetailBean {

    public String articleNumber;
    /**
     * This resolves to the inner Banner declared below, not to the package's top-level Banner
     * class.
     */
    public Banner banner;
    public  ProductAttributes productAttributes;//商品属性
    public AskAllResponse askAllResponse;
    public ArrayList<FightGroup> fightGroupList ;//商品拼团信息
    public Discuss discuss;

    public class Banner {
        public String murl;
        public String  activityShowName;//活动名称
        public String  fightGroupAmount;//拼团价格
        public ArrayList<String> photoUrl;
        public String isFightGroup; //商品详情页面--是否进行拼团 Y活动进行中/N活动未开始 或结束
        public String isOrNotDiscount; //是否优惠活动
        /**
         * A boxed Long, so it can be null when absent; unboxing it without a check would throw.
         */
        public Long milliSecond;     //返回当前时间
        public String orderAmount;   //商品售价(折扣价)
        public String orderOriginalAmount;  //商品原价(优惠前价格)
        public String productType; //产品标签(list)
        public String productNotice;     //商品标题
        public String shareUrl;
        public String detailPhoto;//详情图
        public String isWarranty;
        public String isOrganic;
        public String saleVolumn;//销量
        public String productState;//商品状态：Y/N
        public String soldOutStatus;//产品上下架状态:Y/N
        public String productStock;//商品库存
        public String placeOfProduction; //产地

        public String remark;//拼团说明
        public String photoUrlMaster;
    }

    /**
     * Shares its name with the package's Discuss bean but is unrelated: it holds only a review
     * count and a list of EvaluateBean.
     */
    public class Discuss {
        public String evaluateNum;
        public ArrayList<EvaluateBean> evaluateInfoList;
    }

  public   class EvaluateInfo{
        public ArrayList<EvaluateBean> evaluateInfoCustoms;
        public ArrayList<ProductTag> productTagList ;
    }

   public class ProductTag{
        public String totalNum;
        public String tagId;//标签Id
        public String tagName;//评价标签
    }

    /**
     * 商品问答
     */
  public   class AskAllResponse{
        public String askAllNum;
        public ArrayList<AskAll> askAllList;
    }

   public class AskAll{
        public String questionContent;
        public String id;
        public String answerNum;
    }

    /**
     * 商品属性
     */
  public   class ProductAttributes{
        public String attributesValue;
        public String attributesName;
    }

    /**
     * 拼团参与的人
     */
   public class FightGroup{
          /**
           * Both counts are strings, so parse them before subtracting to get how many places
           * remain.
           */
          public String numberOfPeople;//拼团人数
          public String participation;//已参与人数
          public String userName;
          public String endTime;
          public String portraitUrl;
          public String groupBugId;//拼团id

    }
}
