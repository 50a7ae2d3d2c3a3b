/*
 * Phone-and-code login screen. Tapping send passes the typed number to the presenter. When the
 * presenter answers through setCode, the response is kept in codeBean and a 60-second countdown
 * locks the send button. Tapping login checks that phone and code are filled and that a code
 * response has arrived, then asks the presenter to log in. On loginSuccess the user is saved, a
 * refresh event is posted and the host activity closes, opening the hometown form first when any
 * hometown field is empty.
 */
package com.lansatec.view.enter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.base.BaseFragment;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.presenter.LoginForShortcutPresenter;
import com.lansatec.view.interfaces.LoginForShortcutView;

public class LoginForShortcutFragment extends BaseFragment<LoginForShortcutView, LoginForShortcutPresenter> implements
        LoginForShortcutView {

    /**
     * The arguments are an empty Bundle, so getArguments() is non-null for this fragment.
     */
    public static LoginForShortcutFragment newInstance() {
        LoginForShortcutFragment fragment = new LoginForShortcutFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.et_UserPhone)
    EditText etUserPhone;
    @Bind(R.id.et_UserCode)
    EditText etUserCode;
    @Bind(R.id.btn_sendCode)
    Button btnSendCode;
    @Bind(R.id.btn_Login)
    Button btnLogin;
    @Bind(R.id.rl_title)
    LinearLayout rlTitle;
    /**
     * Null until setCode runs, and login is refused while it is null.
     */
    private CodeBean codeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_login_for_shortcut;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected LoginForShortcutPresenter createPresenter() {
        return new LoginForShortcutPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class returns the view, so the fields point into the view
        // that is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stops the countdown so it no longer updates the send button after the view is unbound.
        timer.cancel();
    }

    @OnClick({R.id.btn_sendCode, R.id.btn_Login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sendCode:
                // The number is passed to the presenter exactly as typed.
                presenter.getCode(etUserPhone.getText().toString());
                break;
            case R.id.btn_Login:
                if (TextUtils.isEmpty(etUserPhone.getText().toString())) {
                    ToastMgr.show("请输入手机号!");
                    return;
                }
                if (TextUtils.isEmpty(etUserCode.getText().toString())) {
                    ToastMgr.show("请输入验证码");
                    return;
                }
                // This checks only that a code response arrived; the typed code itself goes to the
                // presenter for the login.
                if (codeBean == null) {
                    ToastMgr.show("验证码错误!");
                    return;
                }
                presenter.login(etUserPhone.getText().toString(),
                        etUserCode.getText().toString());
                break;
        }
    }

    @Override
    public void setCode(CodeBean data) {
        codeBean = data;
        timer.start();
    }

    @Override
    public void loginSuccess(UserBean data) {
        //保存用户数据
        PreferencesHelper.saveData(data);
         /*判断家乡信息字段是否为空
              为空就跳转填充信息页*/
        String homeTownProvince = data.homeTownProvince;
        String homeTownCity = data.homeTownCity;
        String homeTownCounty = data.homeTownCounty;
        // Posted before the branch, so listeners refresh user info on either path.
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_user_info);
        // A null or empty province, city or county sends the user to fill in the hometown. Both
        // paths finish the host activity.
        if (TextUtils.isEmpty(homeTownProvince) || TextUtils.isEmpty(homeTownCity) ||
                TextUtils.isEmpty(homeTownCounty)) {
            startActivity(FillHometownActivity.getLaunchIntent(getActivity()));
            getActivity().finish();
        } else {
            ToastMgr.show("登录成功!");
            getActivity().finish();
        }
    }

    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnSendCode.setEnabled(false);
            // Shows whole seconds left by integer division: 42500 ms becomes 42.
            btnSendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // After 60 seconds this re-enables the button and restores its label.
            btnSendCode.setEnabled(true);
            btnSendCode.setText("发送验证码");
        }
    };
}
