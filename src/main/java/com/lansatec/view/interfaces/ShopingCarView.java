/*
 * Declares the same three methods as ShopCarView: setData for a ShopCarBean list, plus changeMoney
 * and deleteSuccess with no arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.ShopCarBean;

import java.util.ArrayList;

public interface ShopingCarView extends BaseView {
    public void setData(ArrayList<ShopCarBean> shopCarBeans);

    public void changeMoney();

    public void deleteSuccess();
}
