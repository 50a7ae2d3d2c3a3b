/*
 * Declares one callback, toPay, which receives a WeixinBean.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.WeixinBean;

public interface PayErrorView extends BaseView {
    public void toPay(WeixinBean weixinBean);
}
