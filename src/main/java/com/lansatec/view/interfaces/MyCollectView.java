/*
 * Declares one callback that delivers RelatedArticlesBean items with an isclear flag, the same
 * parameters RelatedArticlesView.setList takes.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.RelatedArticlesBean;

import java.util.ArrayList;

public interface MyCollectView extends BaseView {

    public void setData(ArrayList<RelatedArticlesBean> myCollectBeans, boolean isclear);
}
