/*
 * Declares one callback, setData, which receives a list of OrderEvaluateListBean items.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.OrderEvaluateListBean;

import java.util.ArrayList;

public interface OrderEvaluateListView extends BaseView {
    void setData(ArrayList<OrderEvaluateListBean> orderEvaluateListBeans);
}
