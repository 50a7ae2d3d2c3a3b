/*
 * Registration screen. Get-code validates the phone and asks the presenter for a code. The
 * presenter answers through setCode, which stores the response and starts a 60-second countdown on
 * the get-code text. Register checks the phone, the code, the received response and the password
 * in a fixed order, then calls the presenter, which reports back through registSuccess to close
 * the screen. The agreement checkbox controls whether the register button can be used, and the
 * agreement text opens the agreement page.
 */
package com.lansatec.view.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.lansatec.R;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.presenter.RegisterPresenter;
import com.lansatec.utils.Tools;
import com.lansatec.view.interfaces.RegisterView;
import com.lansatec.widget.NavBar;

public class RegisterActivity extends BaseActivity<RegisterView, RegisterPresenter>
        implements RegisterView {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.btn_Register)
    Button btnRegister;
    @Bind(R.id.ck_Agreement)
    CheckBox ckAgreement;
    @Bind(R.id.tv_argeement)
    TextView tvArgeement;
    /**
     * Null until the presenter delivers a code, and registration is refused while it is null.
     */
    private CodeBean codeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Gives the navigation bar a back action and sets the status bar colour before wiring up
        // the checkbox.
        nav_bar.showBack();
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initView();
    }

    private void initView() {
        // Checked before the listener is attached, so this initial state does not run the
        // listener.
        ckAgreement.setChecked(true);
        btnRegister.setClickable(true);
        ckAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // When checked, the button is enabled with the orange background. When unchecked,
                // it is disabled, grayed and made unclickable.
                if (isChecked){
                    btnRegister.setEnabled(true);
                    btnRegister.setClickable(true);
                    btnRegister.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_orange_20));
                }else {
                    btnRegister.setEnabled(false);
                    btnRegister.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_bf_20));
                    btnRegister.setClickable(false);
                }
            }
        });
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base onCreate.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_get_code, R.id.btn_Register,R.id.tv_argeement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                String PhoneNum = et_phone.getText().toString();
                // Empty input, or a number that fails Tools.validatePhone, gets a toast and no
                // request.
                if (TextUtils.isEmpty(PhoneNum)) {
                    ToastMgr.show("请输入手机号码!");
                    return;
                }
                if (!Tools.validatePhone(PhoneNum)) {
                    ToastMgr.show("手机号不正确!");
                    return;
                }
                presenter.getVcode(PhoneNum);

                break;
            case R.id.btn_Register:
                String phone = et_phone.getText().toString();
                String code = et_code.getText().toString();
                String password = et_password.getText().toString();
                // The checks run in order and stop at the first failure, so each tap shows at most
                // one toast.
                if (TextUtils.isEmpty(phone)) {
                    ToastMgr.show("请输入手机号码!");
                    return;
                }
                if (!Tools.validatePhone(phone)) {
                    ToastMgr.show("手机号不正确!");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastMgr.show("请输入验证码!");
                    return;
                }
                // This checks only that a code response is present; the typed code is passed on to
                // the presenter.
                if (codeBean == null) {
                    ToastMgr.show("验证码错误!");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastMgr.show("请输入密码!");
                    return;
                }
                // Passwords need at least six characters: "12345" is rejected and "123456" passes.
                if (password.length() < 6) {
                    ToastMgr.show("密码不少于6位!");
                    return;
                }
                presenter.regist(phone, code, password);
                break;
            case R.id.tv_argeement:
                startActivity(UserArgeeMentActivity.getLaunchIntent(this));
                break;
        }
    }

    @Override
    public void setCode(CodeBean data) {
        codeBean = data;
        timer.start();
    }

    @Override
    public void registSuccess() {
        // Closes the screen once the presenter reports success.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops updating the get-code text after the activity is
        // destroyed.
        timer.cancel();

    }

    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_code.setEnabled(false);
            // The label shows whole seconds left: 42500 ms gives 42.
            tv_get_code.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // After the minute the text is re-enabled and its label is restored.
            tv_get_code.setEnabled(true);
            tv_get_code.setText("获取验证码");
        }
    };
}
