/*
 * Single callback delivering a list of ArticleBean items with an isRefresh flag.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.ArticleBean;

import java.util.ArrayList;

public interface HometownAirtcleView extends BaseView {
    void setData(ArrayList<ArticleBean> datas,boolean isRefresh);
}
