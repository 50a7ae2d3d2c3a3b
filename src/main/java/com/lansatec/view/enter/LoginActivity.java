/*
 * Login screen whose two tabs swap a password-login and a code-login fragment into fl_content,
 * plus a register link and WeChat login through ShareSDK. WeChat authorization data is read back
 * as JSON and sent to presenter.weixinLogin. loginSuccess and setData share one path: save the
 * user, post a user-info refresh and close, first opening FillHometownActivity when any part of
 * the hometown is missing. setCode has an empty body.
 */
package com.lansatec.view.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.google.gson.Gson;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.WechatBindBean;
import com.lansatec.moudle.bean.requestBean.RequestWeiXinLoginBean;
import com.lansatec.presenter.LoginPresenter;
import com.lansatec.view.interfaces.LoginView;
import com.lansatec.widget.NavBar;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/** 登录: 密码登录 / 验证码登录两页, 注册入口, 微信登录. */
public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView, View.OnClickListener {

    private TextView tvByPassword;
    private TextView tvByCode;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        NavBar navBar = (NavBar) findViewById(R.id.nav_bar);
        navBar.showBack();
        navBar.setTitle("登录");
        navBar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        tvByPassword = (TextView) findViewById(R.id.tv_login_password);
        tvByCode = (TextView) findViewById(R.id.tv_login_code);
        tvByPassword.setOnClickListener(this);
        tvByCode.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_wechat_login).setOnClickListener(this);
        // Skipped on recreation, when the fragment manager restores the fragment that was shown.
        if (savedInstanceState == null) {
            show(LoginForUserNameFragment.newInstance(), tvByPassword);
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_password:
                // Each tap builds a new fragment and replaces the current one, even when that tab
                // is already selected.
                show(LoginForUserNameFragment.newInstance(), tvByPassword);
                break;
            case R.id.tv_login_code:
                show(LoginForShortcutFragment.newInstance(), tvByCode);
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.getLaunchIntent(this));
                break;
            case R.id.tv_wechat_login:
                wechatLogin();
                break;
        }
    }

    private void show(Fragment fragment, TextView tab) {
        // Exactly one tab ends up selected, the one passed in.
        tvByPassword.setSelected(tab == tvByPassword);
        tvByCode.setSelected(tab == tvByCode);
        // replace leaves a single fragment in fl_content, and with no back stack entry Back leaves
        // the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    private void wechatLogin() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // The platform database export is JSON mapped onto WechatBindBean; only nickname,
                // gender, icon and unionid are forwarded.
                WechatBindBean bean = new Gson().fromJson(platform.getDb().exportData(), WechatBindBean.class);
                presenter.weixinLogin(new RequestWeiXinLoginBean(bean.nickname, bean.gender, bean.icon, bean.unionid));
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                ToastMgr.show("微信授权失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastMgr.show("已取消微信授权");
            }
        });
        // Starts authorization; the outcome comes back through the listener set above.
        wechat.authorize();
    }

    @Override
    public void loginSuccess(UserBean data) {
        // Password and code logins end in the same handling as WeChat login.
        setData(data);
    }

    /** 微信登录成功: 保存用户, 没有家乡的去填写家乡. */
    @Override
    public void setData(UserBean data) {
        PreferencesHelper.saveData(data);
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_user_info);
        // An empty or null value in any of the three hometown parts sends the user to fill it in.
        if (TextUtils.isEmpty(data.homeTownProvince) || TextUtils.isEmpty(data.homeTownCity)
                || TextUtils.isEmpty(data.homeTownCounty)) {
            startActivity(FillHometownActivity.getLaunchIntent(this));
        } else {
            ToastMgr.show("登录成功!");
        }
        // Runs in both branches, after FillHometownActivity has been started.
        finish();
    }

    /**
     * Empty: this screen does not use SMS code results.
     */
    @Override
    public void setCode(CodeBean data) {
    }
}
