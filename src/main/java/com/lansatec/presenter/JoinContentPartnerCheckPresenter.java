/*
 * Presenter for JoinContentPartnerCheckView that holds no state and makes no requests; onStart is
 * empty.
 */
package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.JoinContentPartnerCheckView;

public class JoinContentPartnerCheckPresenter extends BasePresenter<JoinContentPartnerCheckView>{
    @Override
    public void onStart() {

    }
}
