/*
 * Declares one callback, setData, which receives a list of RedPacketsBean items.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.RedPacketsBean;

import java.util.ArrayList;

public interface MyRedPacketsView extends BaseView {
    public void setData(ArrayList<RedPacketsBean> list);

}
