/*
 * Presenter for the order view; it sends no requests and keeps no state.
 */
package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.OrderView;

public class OrderPresenter extends BasePresenter<OrderView> {
    @Override
    public void onStart() {

    }
}
