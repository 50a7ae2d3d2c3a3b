/*
 * Hometown section: one image URL and its list of products.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class HomeTownBean {

    public String imgUrl;
    public ArrayList<GoodsBean> products;
}
