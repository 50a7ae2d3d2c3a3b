/*
 * Presenter for the category tab view; it makes no requests, and its onStart does nothing.
 */
package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.ClassifyTabView;

public class ClassifyTabPresenter extends BasePresenter<ClassifyTabView> {

    @Override
    public void onStart() {

    }
}
