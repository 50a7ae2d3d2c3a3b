/*
 * Single callback giving one GoodsListBean with an isRefresh flag.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.GoodsListBean;

public interface GoodsListView extends BaseView {
    void setData(GoodsListBean data,boolean isRefresh);
}
