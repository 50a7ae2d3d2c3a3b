/*
 * Phone-and-password login screen. Login sends both fields to the presenter as typed, with no
 * checks here. The presenter replies through loginSuccess, which saves the user, posts a refresh
 * event and closes the host activity, opening the hometown form first when any hometown field is
 * empty. The forgot-password text opens its own activity.
 */
package com.lansatec.view.enter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.base.BaseFragment;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.presenter.LoginForUserNamePresenter;
import com.lansatec.view.interfaces.LoginForUserNameView;

public class LoginForUserNameFragment extends BaseFragment<LoginForUserNameView, LoginForUserNamePresenter> implements LoginForUserNameView {


    /**
     * The arguments are an empty Bundle, so getArguments() is non-null for this fragment.
     */
    public static LoginForUserNameFragment newInstance() {
        LoginForUserNameFragment fragment = new LoginForUserNameFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Bind(R.id.et_UserPhone)
    EditText etUserPhone;
    @Bind(R.id.et_UserPass)
    EditText etUserPass;
    @Bind(R.id.btn_Login)
    Button btnLogin;
    @Bind(R.id.tv_fogotPass)
    TextView tvFogotPass;


    @Override
    protected int getLayoutId() {
        // The layout resource handed to the base class.
        return R.layout.fg_login_for_username;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected LoginForUserNamePresenter createPresenter() {
        return new LoginForUserNamePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound after the base class creates the view, so the fields refer to the view that is
        // returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references after the base teardown.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_Login, R.id.tv_fogotPass})
    public void onViewClicked(View view) {
        // Both clickable views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_Login:
                presenter.login(etUserPhone.getText().toString(),
                        etUserPass.getText().toString());
                break;
            case R.id.tv_fogotPass:
                startActivity(ForgotPasswordActivity.getLaunchIntent(getActivity()));
                break;
        }
    }

    @Override
    public void loginSuccess(UserBean data) {
        //保存数据
        PreferencesHelper.saveData(data);
         /*判断家乡信息字段是否为空
              为空就跳转填充信息页*/
        String homeTownProvince = data.homeTownProvince;
        String homeTownCity = data.homeTownCity;
        String homeTownCounty = data.homeTownCounty;
        // Sent before the hometown check, so it fires on both paths.
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_user_info);
        // If the province, city or county is null or empty, the user goes to the hometown form;
        // otherwise a toast confirms success. The activity finishes either way.
        if (TextUtils.isEmpty(homeTownProvince) || TextUtils.isEmpty(homeTownCity) ||
                TextUtils.isEmpty(homeTownCounty)) {
            startActivity(FillHometownActivity.getLaunchIntent(getActivity()));
            getActivity().finish();
        } else {
            ToastMgr.show("登录成功!");
            getActivity().finish();
        }
    }
}
