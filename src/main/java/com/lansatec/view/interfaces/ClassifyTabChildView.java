/*
 * Delivers a list of ClassifyTabChildBean goods along with an isRefresh flag, and separately a
 * list of ClassifyBean categories.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.ClassifyBean;
import com.lansatec.moudle.bean.ClassifyTabChildBean;

import java.util.ArrayList;

public interface ClassifyTabChildView extends BaseView {

    void setGoods(ArrayList<ClassifyTabChildBean> data, boolean isRefresh);
    void setClassify(ArrayList<ClassifyBean> data);
}
