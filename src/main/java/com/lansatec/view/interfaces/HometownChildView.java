/*
 * Single callback delivering one HomeTownBean, not a list, with an isRefresh flag.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.HomeTownBean;

public interface HometownChildView extends BaseView {
    void setGoods(HomeTownBean data, boolean isRefresh);
}
