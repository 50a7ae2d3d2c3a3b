/*
 * One category entry: an id, a geography name and a category name.
 */
package com.lansatec.moudle.bean;

/**
 * 分类列表
 */
public class ClassifyBean {
    public String id;
    public String geographyName;
    public String categoryName;
}
