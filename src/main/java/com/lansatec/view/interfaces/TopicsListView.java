/*
 * Takes a TopicsListBean with an isClear flag. It also declares two callbacks that carry an int
 * position and two that take no arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.TopicsListBean;

public interface TopicsListView extends BaseView {
    void setData(TopicsListBean topicsListBean, boolean isClear);

    public void priseSuccess(int position);

    public void canclePrise(int position);

    public void concernSuucess();

    public void cancleConcernSuccess();
}
