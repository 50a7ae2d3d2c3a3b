/*
 * Declares setData for a list of ShippingAddressBean items, plus two callbacks, deleteSuccess and
 * setDefaultSuccess, that take no arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.ShippingAddressBean;

import java.util.ArrayList;

public interface MyAddressView extends BaseView {

    void setData(ArrayList<ShippingAddressBean> addressBeans);

    public void deleteSuccess();

    public void setDefaultSuccess();
}
