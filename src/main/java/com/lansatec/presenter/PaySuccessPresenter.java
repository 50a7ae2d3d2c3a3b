/*
 * Presenter for the payment success view; it has no requests or state.
 */
package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.PaySuccessView;

public class PaySuccessPresenter extends BasePresenter<PaySuccessView> {
    @Override
    public void onStart() {
    }
}
