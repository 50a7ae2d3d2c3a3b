/*
 * Declares three separate callbacks: one for a UserInfo, one for a list of
 * UserInfoAdvertisingBean, and one for a JoinContentPartnerStatusBean. Nothing here fixes the
 * order in which they are called.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.JoinContentPartnerStatusBean;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.moudle.bean.UserInfoAdvertisingBean;

import java.util.ArrayList;

public interface MineView extends BaseView {
    public void setData(UserInfo userInfo);

    void setAdvertising(ArrayList<UserInfoAdvertisingBean> userInfoAdvertisingBean);

    public void setStatus(JoinContentPartnerStatusBean joinContentPartnerStatusBean);
}
