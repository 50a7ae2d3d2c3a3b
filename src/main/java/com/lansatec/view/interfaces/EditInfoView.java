/*
 * setData takes UserInfo with an isRefresh flag, setImag takes image strings with an int type, and
 * updateSuccess has no arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.UserInfo;

import java.util.ArrayList;

public interface EditInfoView extends BaseView {
    void setData(UserInfo data,boolean isRefresh);
    void setImag(ArrayList<String> data,int type);
    void updateSuccess();
}
