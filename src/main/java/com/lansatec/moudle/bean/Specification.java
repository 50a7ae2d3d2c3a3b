package com.lansatec.moudle.bean;

import java.io.Serializable;

/**
 * One variant of a product: up to three spec values and a sale price, serializable so
 * ProductManageListBean lists of it stay serializable.
 */
public class Specification implements Serializable {
    public String specId;
    public String productId;
    public String spec1;
    public String spec2;
    public String spec3;
    public String salesPrice;
}
