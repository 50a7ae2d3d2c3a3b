/*
 * loginSuccess and setData both take a UserBean through separate methods; setCode takes a
 * CodeBean.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.moudle.bean.UserBean;

/**
 * 登陆
 */

public interface LoginView extends BaseView {
    void loginSuccess(UserBean data);

    void setData(UserBean data);

    void setCode(CodeBean data);
}
