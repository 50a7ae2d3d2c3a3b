/*
 * Top of the address region tree: a tags string and its list of Province children.
 */
package com.lansatec.moudle.bean;

import java.util.List;

public class AllCityBean {
    public String tags;
    public List<Province> children;
}
