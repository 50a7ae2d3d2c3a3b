/*
 * Lowest region level: adds an English area name to what it inherits from ItemBean.
 */
package com.lansatec.moudle.bean;

public class Area extends ItemBean {
    public String areaNameEn;
}
