/*
 * Evaluation request for one order, with per product the discussion ids, text and image URLs.
 */
package com.lansatec.moudle.bean.requestBean;

import java.util.ArrayList;

public class RequestEvaluateBean {
    public String orderNo;
    public ArrayList<Product> product;

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class Product {
        public String orderProductId;
        public String productId;
        public ArrayList<String> productDiscussId;
        public String discussWord;
        public ArrayList<String> fileImgUrl;
    }
}
