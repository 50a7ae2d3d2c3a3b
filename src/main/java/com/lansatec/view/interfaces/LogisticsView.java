/*
 * Declares a single callback that delivers a list of MessageLogisticsBean items to the
 * implementing screen.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.MessageLogisticsBean;

import java.util.ArrayList;

public interface LogisticsView extends BaseView {

    public void setData(ArrayList<MessageLogisticsBean> messageLogisticsBeans);
}
