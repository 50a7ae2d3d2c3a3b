/*
 * Top level of the address tree: one province holding its cities.
 */
package com.lansatec.moudle.bean.address;

import java.util.ArrayList;

public class ProvinceBean extends AddressBean {

    public ArrayList<CityBean> cities;
}
