/*
 * Works on a list of OrderBean items. toPayMoney passes a WeixinBean, and four callbacks with no
 * arguments report finished actions; OrderDetailView declares the same four.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.OrderBean;
import com.lansatec.moudle.bean.WeixinBean;

import java.util.ArrayList;

public interface OrderTypeView extends BaseView {
    public void setData(ArrayList<OrderBean> orderBeans);

    void toPayMoney(WeixinBean weixinBean);

    public void cancleSuccess();

    public void confirmSuccess();

    public void refundSuccess();

    public void deleteOrderSuccess();
}
