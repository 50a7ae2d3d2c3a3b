/*
 * Declares one callback, setList, which takes RelatedArticlesBean items and an isclear flag,
 * matching MyCollectView.setData.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.RelatedArticlesBean;

import java.util.ArrayList;

public interface RelatedArticlesView extends BaseView {
    public void setList(ArrayList<RelatedArticlesBean> relatedArticlesBeans, boolean isclear);
}
