/*
 * Hometown update with province, city and county strings, given to the constructor in that order.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestHomeTown {

    public String homeTownProvince;
    public String homeTownCity;
    public String homeTownCounty;

    public RequestHomeTown(String homeTownProvince, String homeTownCity, String homeTownCounty) {
        this.homeTownProvince = homeTownProvince;
        this.homeTownCity = homeTownCity;
        this.homeTownCounty = homeTownCounty;
    }
}
