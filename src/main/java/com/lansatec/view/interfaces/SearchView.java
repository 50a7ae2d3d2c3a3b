/*
 * Declares one callback, which takes a SeachBean and an isClear flag.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.SeachBean;

public interface SearchView extends BaseView {

    void setData(SeachBean seachBeans, boolean isClear);
}
