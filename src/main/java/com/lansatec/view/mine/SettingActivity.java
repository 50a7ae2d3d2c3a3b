/*
 * Settings screen. init configures the navigation bar, computes the cache size through
 * CleanMessageUtil and shows it in tv_catch. onViewClicked dispatches by view id to feedback,
 * about-us, a dialer, a confirm-to-clear-cache dialog, or logout. Logout removes the stored
 * UserBean, sends change_tab on RxBus with the value 0, opens the login screen and finishes this
 * one.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.rxbus.RxBus;
import com.mylhyl.circledialog.CircleDialog;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.presenter.SettingPresenter;
import com.lansatec.utils.CleanMessageUtil;
import com.lansatec.view.enter.LoginActivity;
import com.lansatec.view.interfaces.SettingView;
import com.lansatec.widget.NavBar;

public class SettingActivity extends BaseActivity<SettingView, SettingPresenter> implements SettingView {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.tv_catch)
    TextView tv_catch;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("设置");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        // Starts as null so that a failed size calculation still reaches setText; the exception is
        // only printed and the label is set to null.
        String cacheSize=null;
        try {
            cacheSize= CleanMessageUtil.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_catch.setText(cacheSize);

    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_about_us, R.id.ll_phone, R.id.ll_clear, R.id.ll_yijian,R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yijian:
                startActivity(FeedbackActivity.getLaunchIntent(this));
                break;
            case R.id.ll_about_us:
                startActivity(AboutUsActivity.getLaunchIntent(this));
                break;
            case R.id.ll_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01200000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_clear:
                // Clearing waits for confirmation; the negative listener is empty and takes no
                // action.
                new CircleDialog.Builder(this)
                        .setText("确定清除缓存?")
                        .setTitle("提示")
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CleanMessageUtil.clearAllCache(SettingActivity.this);
                                // The label is reset to a fixed text rather than recomputed from
                                // the cache after clearing.
                                tv_catch.setText("0M");
                            }
                        })
                        .show();
                break;
            case R.id.tv_exit:
                // The stored user is removed first, so it is already gone when the tab-change
                // event is sent and the login screen starts.
                PreferencesHelper.remove(UserBean.class);
                RxBus.getDefault().send(0, Constants.Rxbus.change_tab);
                startActivity(LoginActivity.getLaunchIntent(this));
                // Finishing keeps this settings screen from remaining beneath the login screen.
                finish();
                break;
        }
    }
}
