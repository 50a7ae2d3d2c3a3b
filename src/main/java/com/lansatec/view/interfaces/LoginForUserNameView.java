/*
 * Single callback receiving a UserBean when login succeeds.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.UserBean;

public interface LoginForUserNameView extends BaseView {

    void loginSuccess(UserBean data);
}
