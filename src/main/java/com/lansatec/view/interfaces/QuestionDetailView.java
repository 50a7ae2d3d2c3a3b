/*
 * Receives a QuestionDetailBean through setDetail, plus a thanksSuccess callback with no
 * arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.QuestionDetailBean;

public interface QuestionDetailView extends BaseView{

    public void setDetail(QuestionDetailBean questionDetailBean);

    public void thanksSuccess();
}
