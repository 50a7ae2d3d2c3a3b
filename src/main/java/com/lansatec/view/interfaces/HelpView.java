/*
 * Receives a CommunityBean with an isRefresh flag; the prise callbacks carry an item position,
 * while the concern callbacks carry none.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.CommunityBean;

public interface HelpView extends BaseView {
    void setData(CommunityBean data, boolean isRefresh);
    void priseSuccess(int postion);
    void canclePrise(int postion);
    void concernSuucess();
    void cancleConcernSuccess();
}
