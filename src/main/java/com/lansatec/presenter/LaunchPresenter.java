/*
 * Shows the launch screen for 3000 ms, then routes to the guide or main page by a stored
 * first-open flag. It then sets that flag to false and closes LaunchActivity.
 */
package com.lansatec.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.corelibs.base.BasePresenter;
import com.corelibs.common.AppManager;
import com.corelibs.utils.PreferencesHelper;
import com.lansatec.constants.Constants;
import com.lansatec.view.guide.LaunchActivity;
import com.lansatec.view.interfaces.LaunchView;

public class LaunchPresenter extends BasePresenter<LaunchView> {
    public Handler handler = new Handler();
    public Runnable start = new Runnable() {
        @Override
        public void run() {
            if (isFirst()) {
                view.toGuidePage();
            } else {
                view.toMainPage();
            }
            // Written after routing, so the first launch still sees the flag as unset or true, and
            // every later launch reads false.
            PreferencesHelper.saveData(Constants.IS_FIRSTOPEN_APP, false);
            AppManager.getAppManager().finishActivity(LaunchActivity.class);
        }
    };

    @Override
    public void onStart() {
        handler.postDelayed(start, 3000);
    }

    private boolean isFirst() {
        String result = PreferencesHelper.getData(Constants.IS_FIRSTOPEN_APP);
        // A missing or empty value counts as a first launch. Otherwise only text that
        // Boolean.valueOf reads as true does, e.g. "true" gives true and "false" gives false.
        if (TextUtils.isEmpty(result) || Boolean.valueOf(result)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onViewDetach() {
        super.onViewDetach();
        // Removing the pending callback stops start from calling the view after the view has
        // detached.
        handler.removeCallbacks(start);
    }


}
