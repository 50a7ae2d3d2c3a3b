/*
 * Binds a SettingView with no requests, fields or start-up work of its own.
 */
package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.SettingView;

public class SettingPresenter extends BasePresenter<SettingView> {
    @Override
    public void onStart() {

    }
}
