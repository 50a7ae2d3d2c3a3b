/*
 * Declares one callback, setData, which hands a TracesInfo to the implementing screen.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.TracesInfo;

public interface LogisticView extends BaseView {
    public void setData(TracesInfo tracesInfo);
}
