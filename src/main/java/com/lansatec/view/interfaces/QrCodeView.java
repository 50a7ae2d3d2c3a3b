/*
 * Declares two independent callbacks: one receives a UserInfo and the other a list of
 * RequestQrCode beans. No call order between them is fixed here.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.moudle.bean.requestBean.RequestQrCode;

import java.util.ArrayList;

public interface QrCodeView extends BaseView {
    public void setUserInfo(UserInfo userInfo);

    public void setData(ArrayList<RequestQrCode> requestQrCodes);
}
