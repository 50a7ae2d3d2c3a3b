/*
 * Declares three callbacks: setQuestionDialog takes a list of QueryQuickBean, setData takes a
 * GoodsQuestionBean, and sendSuccess takes no arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.GoodsQuestionBean;
import com.lansatec.moudle.bean.QueryQuickBean;

import java.util.ArrayList;

public interface QuestionView extends BaseView {
    public void setQuestionDialog(ArrayList<QueryQuickBean> queryQuickBeans);

    public void sendSuccess();

    void setData(GoodsQuestionBean goodsQuestionBean);
}
