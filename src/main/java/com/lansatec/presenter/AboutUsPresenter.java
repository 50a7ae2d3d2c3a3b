/*
 * Presenter for the about-us view; it makes no requests, and its onStart does nothing.
 */
package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.AboutUsView;

public class AboutUsPresenter extends BasePresenter<AboutUsView> {

    @Override
    public void onStart() {

    }


}
