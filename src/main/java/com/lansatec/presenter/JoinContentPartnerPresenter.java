/*
 * Presenter for JoinContentPartnerView with no state or requests; its onStart does nothing.
 */
package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.JoinContentPartnerView;

public class JoinContentPartnerPresenter extends BasePresenter<JoinContentPartnerView>{
    @Override
    public void onStart() {

    }
}
