/*
 * Implemented by HometownFragment: setClassify builds its category tabs and pop, and setAddress
 * feeds its city picker with AllCityBean groups.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.AllCityBean;
import com.lansatec.moudle.bean.ClassifyBean;

import java.util.ArrayList;

public interface HometownView extends BaseView {
    void setClassify(ArrayList<ClassifyBean> data);
    void setAddress(ArrayList<AllCityBean> data);
}
