/*
 * Receives a CodeBean through setCode, plus a parameterless success callback.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.CodeBean;

public interface ForgotPasswordView extends BaseView {
    void setCode(CodeBean data);
    void success();

}
