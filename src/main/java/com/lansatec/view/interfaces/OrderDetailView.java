/*
 * Built around one OrderDetailBean: setData delivers it, toPayMoney passes a WeixinBean, and four
 * callbacks with no arguments report finished actions. The action callbacks match those in
 * OrderTypeView.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.OrderDetailBean;
import com.lansatec.moudle.bean.WeixinBean;

public interface OrderDetailView extends BaseView {
    public void setData(OrderDetailBean orderDetailBeans);


    void toPayMoney(WeixinBean weixinBean);

    public void cancleSuccess();

    public void confirmSuccess();

    public void refundSuccess();

    public void deleteOrderSuccess();
}
