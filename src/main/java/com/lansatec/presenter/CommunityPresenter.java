/*
 * Presenter for the community view; it makes no requests, and its onStart does nothing.
 */
package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.CommunityView;

public class CommunityPresenter extends BasePresenter<CommunityView> {

    @Override
    public void onStart() {

    }
}
