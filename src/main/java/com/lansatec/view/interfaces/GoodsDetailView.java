/*
 * Goods detail callbacks: one GoodsDetailBean, a GoodsDetailSpecBean with two int selectors for a
 * dialog, a GoodsAttributesBean list for a parameter dialog, and a parameterless addCarSuccess.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.GoodsAttributesBean;
import com.lansatec.moudle.bean.GoodsDetailBean;
import com.lansatec.moudle.bean.GoodsDetailSpecBean;

import java.util.ArrayList;

public interface GoodsDetailView extends BaseView {
    void setData(GoodsDetailBean data);
    void setDialogData(GoodsDetailSpecBean data, int type, int dialogType);
    void showParameterDialog(ArrayList<GoodsAttributesBean> data);
    void addCarSuccess();
}
