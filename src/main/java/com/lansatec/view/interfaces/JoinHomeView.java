/*
 * initData takes a UserInfo, and setGoodsList takes JoinHomeGoodsBean lists with an isRefresh
 * flag.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.JoinHomeGoodsBean;
import com.lansatec.moudle.bean.UserInfo;

import java.util.ArrayList;

public interface JoinHomeView extends BaseView {
    void initData(UserInfo data);
    void setGoodsList(ArrayList<JoinHomeGoodsBean> data, boolean isRefresh);
}
