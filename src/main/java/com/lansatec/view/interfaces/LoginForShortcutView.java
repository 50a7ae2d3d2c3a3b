/*
 * Receives the UserBean on login success and, separately, a CodeBean through setCode.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.moudle.bean.UserBean;

public interface LoginForShortcutView extends BaseView {

    void loginSuccess(UserBean data);
    void setCode(CodeBean data);
}
