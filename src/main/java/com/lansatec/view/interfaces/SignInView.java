/*
 * Receives a RequestSignInBean through setData, plus a signInSuccess callback with no arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.requestBean.RequestSignInBean;

public interface SignInView extends BaseView {

    public void setData(RequestSignInBean requestSignInBean);

    public void signInSuccess();
}
