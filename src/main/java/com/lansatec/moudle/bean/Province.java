package com.lansatec.moudle.bean;

import java.util.ArrayList;

/**
 * Extends ItemBean, and each province keeps its cities in children.
 */
public class Province extends ItemBean {

    /**
       areaId: 110000,
       areaName: "北京市",
       areaNameEn: "Beijing",
       areaType: "1",
       createTime: 1477360652000,
       updateTime: 1477360652000
     */
    public String areaNameEn;
    public ArrayList<City> children;

}
