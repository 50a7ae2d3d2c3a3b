/*
 * Presenter for IntroductionView that holds no state and makes no requests; its onStart does
 * nothing.
 */
package com.lansatec.presenter;

import com.corelibs.base.BasePresenter;
import com.lansatec.view.interfaces.IntroductionView;

public class IntroductionPresenter extends BasePresenter<IntroductionView>{
    @Override
    public void onStart() {

    }
}
