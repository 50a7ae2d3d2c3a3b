/*
 * Article detail contract: setData receives an AirtcleDetailBean; the other five methods take no
 * arguments and report collect, praise, their cancellations, and refreshUrl.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.AirtcleDetailBean;

public interface AirtcleDetailView extends BaseView {

    void setData(AirtcleDetailBean data);
    void collectSuccess();
    void cancleCollectSuccess();
    void praiseSuccess();
    void canclePraiseSuccess();
    public void refreshUrl();
}
