/*
 * Product group for a section: its goods, a category image and a category name.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

/**
 * 首页--猜你喜欢 显示商品
 */
public class GoodsListBean {
    public ArrayList<GoodsBean> productManageList;
    public String categoryImgUrl;//分类图片
    public String categoryName;

}
