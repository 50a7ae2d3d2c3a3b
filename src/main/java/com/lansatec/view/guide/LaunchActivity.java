/*
 * Shows a launch image and hands control to the presenter, which calls back toGuidePage or
 * toMainPage to pick the next screen.
 */
package com.lansatec.view.guide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.presenter.LaunchPresenter;
import com.lansatec.view.interfaces.LaunchView;

public class LaunchActivity extends BaseActivity<LaunchView, LaunchPresenter>
        implements LaunchView {

    @Bind(R.id.iv_pic)
    ImageView iv_pic;

    @Override
    protected int getLayoutId() {
        return R.layout.act_launch;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected LaunchPresenter createPresenter() {
        return new LaunchPresenter();
    }

    @Override
    public void toGuidePage() {
        // Each route finishes this activity after starting the next one, so back from either
        // destination does not return to the launch screen.
        startActivity(GuideActivity.getLaunchIntent(this));
        finish();
    }

    @Override
    public void toMainPage() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
