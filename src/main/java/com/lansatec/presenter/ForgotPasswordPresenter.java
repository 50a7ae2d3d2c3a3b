/*
 * Handles a password reset. getVcode asks EnterApi to send a verification code using the
 * forgot-password SMS type, and getPassword submits the phone, code and both password entries.
 * getPassword needs the code the user receives after getVcode, but the presenter keeps no state
 * tying the two calls together. okhttp3.RequestBody is imported, so the project's own RequestBody
 * helper is written with its full package name.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.ToastMgr;
import com.lansatec.moudle.api.EnterApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.moudle.bean.requestBean.RequestGetLoginCode;
import com.lansatec.moudle.bean.requestBean.RequsetForgetPassword;
import com.lansatec.view.interfaces.ForgotPasswordView;

import okhttp3.RequestBody;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {
    private EnterApi api;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(EnterApi.class);
    }

    public void getVcode(String phone) {
        view.showLoading();
        // The forgot-password SMS type constant tells the server which purpose this code is for.
        RequestGetLoginCode requestGetLoginCode=new RequestGetLoginCode(phone, RequestGetLoginCode.smsType_forgot_password);
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(requestGetLoginCode);
        api.GetCode(requestBody)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CodeBean>>(view) {
                    @Override
                    public void success(BaseData<CodeBean> baseData) {
                        view.setCode(baseData.data);
                    }
                });

    }

    public void getPassword(String phone, String code, String passwordOne, String passwordTwo) {
        view.showLoading();
        // Both password entries are sent as given; this method does not compare them.
        RequsetForgetPassword requsetForgetPassword = new RequsetForgetPassword(phone, code, passwordOne, passwordTwo);
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(requsetForgetPassword);
        api.updatePass(requestBody)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // The server's message is shown as a toast before view.success runs.
                        ToastMgr.show(baseData.msg());
                        view.success();
                    }
                });
    }
}
