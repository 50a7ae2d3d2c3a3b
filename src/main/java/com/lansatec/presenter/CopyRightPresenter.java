package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.CopyRightView;

public class CopyRightPresenter extends BasePresenter<CopyRightView> {

    /**
     * Left empty, so starting this presenter sends no request.
     */
    @Override
    public void onStart() {

    }
}
