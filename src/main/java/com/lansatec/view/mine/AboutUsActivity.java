/*
 * Shows the app name with its installed version name under a title bar that has a back button, and
 * opens the introduction screen when that row is tapped.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.corelibs.base.BaseActivity;
import com.lansatec.R;
import com.lansatec.presenter.AboutUsPresenter;
import com.lansatec.view.interfaces.AboutUsView;
import com.lansatec.widget.NavBar;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<AboutUsView, AboutUsPresenter> implements AboutUsView {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_about_us;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        NavBar nav_bar = (NavBar) findViewById(R.id.nav_bar);
        nav_bar.showBack();
        nav_bar.setTitle("关于我们");
        // The status bar colour comes from status_bar_color1, as on the user agreement screen.
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        String version = "";
        // If the lookup of this app's own package fails, the version stays empty and the label
        // reads the app name followed by " v" alone.
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " v" + version);
        // The introduction screen is started from this activity's context, and no result is
        // expected back.
        findViewById(R.id.ll_introduction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntroductionActivity.getLaunchIntent(AboutUsActivity.this));
            }
        });
    }

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }
}
