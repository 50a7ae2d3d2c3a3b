/*
 * Receives a CodeBean through setCode, plus a registSuccess callback with no arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.CodeBean;

public interface RegisterView extends BaseView {
    public void setCode(CodeBean codeBean);

    public void registSuccess();
}
