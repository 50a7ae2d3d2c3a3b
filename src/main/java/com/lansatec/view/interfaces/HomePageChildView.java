/*
 * Callbacks for dynamics, fans and follow lists, each with an isRefresh flag. The concern and
 * prise results carry a list position, while deleteDongtaiSuccess takes no arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.FansBean;
import com.lansatec.moudle.bean.HomePageDynamic;

import java.util.ArrayList;

public interface HomePageChildView extends BaseView {

    void setDynamic(HomePageDynamic data, boolean isRefresh);
    void setFans(ArrayList<FansBean> data, boolean isRefresh);
    void setFollow(ArrayList<FansBean> data, boolean isRefresh);
    void concernSuucess(int position);
    void cancleConcernSuccess(int position);
    void priseSuccess(int postion);
    void canclePrise(int postion);
    void deleteDongtaiSuccess();
}
