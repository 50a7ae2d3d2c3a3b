/*
 * Declares a single callback that hands a list of MyMessageBean to the implementing screen.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.MyMessageBean;

import java.util.ArrayList;

public interface MyMessageView extends BaseView {
    public void setData(ArrayList<MyMessageBean> list);
}
