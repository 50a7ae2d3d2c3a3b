/*
 * Declares a single setData callback that carries a list of NotificationBean items.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.NotificationBean;

import java.util.ArrayList;

public interface NotificationView extends BaseView {

    public void setData(ArrayList<NotificationBean> notificationBeans);
}
