/*
 * Drives the SMS-code login screen: getCode checks the phone number and, if it passes, asks the
 * server for a login code; login then sends the phone number together with the code the user
 * typed. Each request is built as a bean, turned into an OkHttp body by the project's RequestBody
 * helper, sent through EnterApi, and composed with a ResponseTransformer tied to
 * bindToLifeCycle(). The success data is handed to a view callback. The only state is the api
 * field set in onViewAttach, so requests depend on the view having been attached first.
 */
package com.lansatec.presenter;

import android.text.TextUtils;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.ToastMgr;
import com.lansatec.moudle.api.EnterApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.UserLoginBean;
import com.lansatec.moudle.bean.requestBean.RequestGetLoginCode;
import com.lansatec.view.interfaces.LoginForShortcutView;

import okhttp3.RequestBody;

public class LoginForShortcutPresenter extends BasePresenter<LoginForShortcutView> {
    private EnterApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(EnterApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * Empty input and badly formed input each get their own toast and send no request; only a
     * number that isMobileNO accepts reaches getVcode.
     */
    public void getCode(String phone){

        if (TextUtils.isEmpty(phone)) {
            ToastMgr.show("请输入手机号码!");
        } else {
            if (isMobileNO(phone)) {
                getVcode(phone);
            } else {
                ToastMgr.show("请输入正确的手机号码!");
            }
        }
    }
    private void getVcode(String phone) {
        view.showLoading();
        RequestGetLoginCode getLoginCode = new RequestGetLoginCode(phone, RequestGetLoginCode.smsType_shortcut_login);
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(getLoginCode);
        api.GetCode(requestBody)
                .compose(new ResponseTransformer<BaseData<CodeBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CodeBean>>(view) {
                    @Override
                    public void success(BaseData<CodeBean> baseData) {
                        view.setCode(baseData.data);

                    }
                });
    }
    public static boolean isMobileNO(String mobiles) {
        // The whole string must match: a 1, then a digit from 3 to 9, then nine more digits, 11
        // digits in all. For example 13812345678 passes, while 12812345678 (second digit 2) and
        // 1381234567 (only 10 digits) fail.
        String telRegex = "[1][3-9]\\d{9}";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }
    public  void login(String phone,String code){
        view.showLoading();
        UserLoginBean loginBean = new UserLoginBean(phone,code);
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(loginBean);
        api.QuickLogin(requestBody)
                .compose(new ResponseTransformer<BaseData<UserBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<UserBean>>(view) {
                    @Override
                    public void success(BaseData<UserBean> baseData) {
                     view.loginSuccess(baseData.data);
                    }
                });
    }
}
