/*
 * Receives a ShippingAddressBean to show, plus parameterless callbacks for update and delete
 * results.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.ShippingAddressBean;

public interface EditAddressView extends BaseView {
    void setData(ShippingAddressBean data);
    void updataSuccess();
    void deleteSuccess();
}
