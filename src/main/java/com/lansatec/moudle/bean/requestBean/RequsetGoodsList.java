/*
 * Holds cityId and categoryId filters plus page and size for a paged goods list request; the
 * constructor takes them in that order.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 获取商品列表
 */

public class RequsetGoodsList {
    public RequsetGoodsList(String cityId, String categoryId, int page, int size) {
        this.cityId = cityId;
        this.categoryId = categoryId;
        this.page=page;
        this.size=size;

    }

    public String cityId;
    public String categoryId;
    public int page;
    public int size;
}
