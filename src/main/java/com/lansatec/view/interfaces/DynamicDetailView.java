/*
 * setData receives one DynamicDetailBean; the other seven methods take no arguments and report
 * outcomes of prise, concern, comment and discuss-prise actions.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.DynamicDetailBean;

public interface DynamicDetailView extends BaseView {
    void setData(DynamicDetailBean data);
    void priseSuccess();
    void canclePrise();
    void concernSuucess();
    void cancleConcernSuccess();
    void commentSuccess();
    void discussPriseSuccess();
    void cancleDiscussPriseSuccess();
}
