/*
 * Base of the picker address tree; getPickerViewText returns areaName, so a null name yields null
 * text.
 */
package com.lansatec.moudle.bean.address;

import com.contrarywind.interfaces.IPickerViewData;

public class AddressBean implements IPickerViewData {
    public String areaId;
    public String areaName;
    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
