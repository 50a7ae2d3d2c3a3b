/*
 * Receives a list of AllCityBean areas, plus a parameterless setSuccess callback.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.AllCityBean;

import java.util.ArrayList;

public interface FillHometownView extends BaseView {
    void setSuccess();

    void setAreas(ArrayList<AllCityBean> data);
}
