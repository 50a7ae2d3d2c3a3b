/*
 * Abstract base for region levels; the picker's display name comes from the private areaName
 * field.
 */
package com.lansatec.moudle.bean;

import com.lansatec.widget.addresspicker.CityInterface;

public abstract class ItemBean extends JavaBean implements CityInterface {
    private String id;
    private String areaName;


    @Override
    public String getCityName() {
        return areaName;
    }
}
