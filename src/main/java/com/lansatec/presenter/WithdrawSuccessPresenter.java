/*
 * Presenter for the screen shown after a withdrawal succeeds; it makes no requests.
 */
package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.WithdrawSuccessView;

/**
 * 功能：提现成功
 */

public class WithdrawSuccessPresenter extends BasePresenter<WithdrawSuccessView> {
    @Override
    public void onStart() {
    }
}
