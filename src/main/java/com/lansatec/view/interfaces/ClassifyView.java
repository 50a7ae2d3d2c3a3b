/*
 * Pairs a ClassifyBean category list callback with a ClassifyGoodBean goods list callback; only
 * the goods one carries an isRefresh flag.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.ClassifyBean;
import com.lansatec.moudle.bean.ClassifyGoodBean;

import java.util.ArrayList;

public interface ClassifyView extends BaseView {

    void setClassify(ArrayList<ClassifyBean> data);
    void setGoods(ArrayList<ClassifyGoodBean> data, boolean isRefresh);
}
