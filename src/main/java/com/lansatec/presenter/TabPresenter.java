/*
 * Presenter for the main tab screen, with no requests or state of its own.
 */
package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.TabView;

/**
 * 功能：主页面
 */

public class TabPresenter extends BasePresenter<TabView> {

    @Override
    public void onStart() {
    }

}
