/*
 * Receives one EvaluateGoodsBean, a separate list of EvaluateBean items, and a parameterless
 * praiseSucces callback.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.EvaluateBean;
import com.lansatec.moudle.bean.EvaluateGoodsBean;

import java.util.ArrayList;

public interface EvaluateGoodsView extends BaseView {
    void setData(EvaluateGoodsBean data);
    void setEvaluateLists(ArrayList<EvaluateBean> data);
    void praiseSucces();
}
