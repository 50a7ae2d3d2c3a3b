/*
 * Receives a list of FansBean through setData, plus two callbacks with no arguments,
 * concernSuucess and cancleConcernSuccess, which carry no data.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.FansBean;

import java.util.ArrayList;

public interface PraisePeopleView extends BaseView {

    void setData(ArrayList<FansBean> fansBeans);

    public void concernSuucess();

    public void cancleConcernSuccess();
}
