/*
 * setData and setOtherData both take UserInfo through separate methods; the two concern callbacks
 * take no arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.UserInfo;

public interface HomePageView extends BaseView {

    void setData(UserInfo data);
    void setOtherData(UserInfo data);
    void concernSuucess();
    void cancleConcernSuccess();
}
