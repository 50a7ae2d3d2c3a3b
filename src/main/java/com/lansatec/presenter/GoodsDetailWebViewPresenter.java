/*
 * Presenter for a web-view goods detail screen; it sends no requests.
 */
package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.GoodsDetailWebViewView;

public class GoodsDetailWebViewPresenter extends BasePresenter<GoodsDetailWebViewView> {
    @Override
    public void onStart() {

    }
}
