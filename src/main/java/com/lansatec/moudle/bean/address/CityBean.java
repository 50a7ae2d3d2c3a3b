/*
 * Middle level of the address tree: one city holding its counties.
 */
package com.lansatec.moudle.bean.address;

import java.util.ArrayList;

public class CityBean extends AddressBean {
    public ArrayList<AreaBean> counties;
}
