/*
 * Declares one callback, setData, which receives a single LoveFarmersBean.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.LoveFarmersBean;

public interface LoveFarmersView extends BaseView {

    public void setData(LoveFarmersBean loveFarmersBean);
}
