/*
 * Middle region level: an English name and its child Area list, on top of ItemBean.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class City extends ItemBean {
    public String areaNameEn;
    public ArrayList<Area> children;
}
