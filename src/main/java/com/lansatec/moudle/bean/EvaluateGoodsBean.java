/*
 * Product review payload: the list of reviews and the evaluation tags, each tag with its name, id
 * and total count.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

/**
 * @Describe  商品评价数据
 */
public class EvaluateGoodsBean {

     public ArrayList<EvaluateBean> evaluateInfoCustoms;
     public ArrayList<ProductTag> productTagList ;


    public class ProductTag{
        public String totalNum;
        public String tagId;//标签Id
        public String tagName;//评价标签
    }
}
