/*
 * A click callback that receives the AddressSelector, the clicked CityInterface and two indices,
 * tabPosition and position.
 */
package com.lansatec.widget.addresspicker;

/**
 * 地址选择器中某一项被点击
 */
public interface OnItemClickListener {
    void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition, int position);
}
