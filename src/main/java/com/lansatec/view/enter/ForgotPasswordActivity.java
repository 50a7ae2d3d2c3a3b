/*
 * Password reset from a phone number, an SMS code and the new password entered twice. Both buttons
 * first require a phone that passes Tools.validatePhone. The get-code button calls getVcode;
 * setCode stores the response and starts a 60-second countdown that disables the button. Submit
 * checks the code, that a code was requested, the password length and that the two entries match,
 * then calls getPassword; success closes the screen. The timer is cancelled in onDestroy.
 */
package com.lansatec.view.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.lansatec.R;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.presenter.ForgotPasswordPresenter;
import com.lansatec.utils.Tools;
import com.lansatec.view.interfaces.ForgotPasswordView;
import com.lansatec.widget.NavBar;

/** 忘记密码: 手机号 + 短信验证码 + 两次新密码. */
public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordView, ForgotPasswordPresenter>
        implements ForgotPasswordView, View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private EditText etPasswordAgain;
    private TextView tvGetCode;
    /**
     * Non-null only after setCode; it serves only as a "code was requested" flag, and its contents
     * are never compared with the typed code.
     */
    private CodeBean codeBean;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_forgot_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        NavBar navBar = (NavBar) findViewById(R.id.nav_bar);
        navBar.showBack();
        navBar.setTitle("忘记密码");
        navBar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        etPasswordAgain = (EditText) findViewById(R.id.et_password_again);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    protected ForgotPasswordPresenter createPresenter() {
        return new ForgotPasswordPresenter();
    }

    @Override
    public void onClick(View v) {
        // Not trimmed, so a number with spaces fails validatePhone.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastMgr.show("请输入手机号码!");
            return;
        }
        if (!Tools.validatePhone(phone)) {
            ToastMgr.show("手机号不正确!");
            return;
        }
        // Get-code stops here; every other registered click is btn_submit.
        if (v.getId() == R.id.tv_get_code) {
            presenter.getVcode(phone);
            return;
        }
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        String passwordAgain = etPasswordAgain.getText().toString();
        // Checks run in order and only the first failure is shown.
        if (TextUtils.isEmpty(code)) {
            ToastMgr.show("请输入验证码!");
        } else if (codeBean == null) {
            ToastMgr.show("请先获取验证码!");
        } else if (password.length() < 6) {
            ToastMgr.show("密码不少于6位!");
        } else if (!password.equals(passwordAgain)) {
            ToastMgr.show("两次输入的密码不一致!");
        } else {
            // Both entries are sent even though they were just checked to be equal.
            presenter.getPassword(phone, code, password, passwordAgain);
        }
    }

    @Override
    public void setCode(CodeBean data) {
        codeBean = data;
        // Starts the countdown only after the server has answered, not when the button is tapped.
        timer.start();
    }

    @Override
    public void success() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they do not update the view of a destroyed activity.
        timer.cancel();
    }

    /**
     * 60000 ms total with a tick every 1000 ms. The field is built with the activity, but
     * tvGetCode is read only in the callbacks, which run after init.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            // Integer division truncates: 59990 ms left shows "59秒".
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button so a new code can be requested.
            tvGetCode.setEnabled(true);
            tvGetCode.setText("获取验证码");
        }
    };
}
