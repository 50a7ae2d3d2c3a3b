/*
 * Declares one callback, setData, which receives a single GroupDetailBean.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.GroupDetailBean;

public interface ToGroupDetailView extends BaseView{
    public void setData(GroupDetailBean groupDetailBean);
}
