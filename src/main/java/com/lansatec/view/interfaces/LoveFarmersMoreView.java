/*
 * Declares setData, which passes a list of ArticleBean items together with an isClear flag set by
 * the caller.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.ArticleBean;

import java.util.ArrayList;

public interface LoveFarmersMoreView extends BaseView {
    void setData(ArrayList<ArticleBean> articleBeans,boolean isClear);

}
