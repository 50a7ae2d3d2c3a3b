/*
 * Single callback receiving one HomeBean.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.HomeBean;

public interface HomeFragmentView extends BaseView {
    void setData(HomeBean data);
}
