/*
 * Order confirmation callbacks: setData takes a ConfirmBean, setgift takes a list of GiftCardBean,
 * and toWeixinPay receives a WeixinBean.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.ConfirmBean;
import com.lansatec.moudle.bean.GiftCardBean;
import com.lansatec.moudle.bean.WeixinBean;

import java.util.ArrayList;

public interface ConfirmOrderView extends BaseView {
    void setData(ConfirmBean data);
    void setgift(ArrayList<GiftCardBean> data);
    void toWeixinPay(WeixinBean data);
}
