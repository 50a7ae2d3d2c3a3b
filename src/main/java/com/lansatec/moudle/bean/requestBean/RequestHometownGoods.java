/*
 * Paged query for products by type, province and city; page and size are ints stored as given with
 * no range check.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 城市特产
 */
public class RequestHometownGoods {
    public String productTypeId;

    public String province;
    public String city;
    public int page;
    public int size;


    public RequestHometownGoods(String productTypeId, String province, String city, int page, int size) {
        this.productTypeId = productTypeId;
        this.province = province;
        this.city = city;
        this.page = page;
        this.size = size;
    }
}
