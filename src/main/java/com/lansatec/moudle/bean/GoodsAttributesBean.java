/*
 * One product attribute as a name and value pair.
 */
package com.lansatec.moudle.bean;

public class GoodsAttributesBean {
    public String attributesName;
    public String attributesValue;
}
