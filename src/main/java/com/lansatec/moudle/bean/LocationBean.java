/*
 * A location as province, city and district strings.
 */
package com.lansatec.moudle.bean;

public class LocationBean {
    public String province;
    public String city;
    public String district;
}
