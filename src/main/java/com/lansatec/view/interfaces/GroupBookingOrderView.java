/*
 * Receives GroupBookingBean lists with an isRefresh flag, plus parameterless callbacks for
 * deleting and confirming an order.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.GroupBookingBean;

import java.util.ArrayList;

public interface GroupBookingOrderView extends BaseView {
    void setData(ArrayList<GroupBookingBean> data, boolean isRefresh);
    void deleteOrderSuccess();
    void confirmSuccess();
}
