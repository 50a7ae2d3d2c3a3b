/*
 * Sends a login made of phone number and password: login shows the loading state, wraps both
 * values in a RequestUserLogin, posts it through EnterApi's UserLogin call, and passes the
 * returned user to view.loginSuccess. The EnterApi instance is created in onViewAttach, so login
 * must not be called before the view is attached.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.EnterApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.requestBean.RequestUserLogin;
import com.lansatec.view.interfaces.LoginForUserNameView;

public class LoginForUserNamePresenter extends BasePresenter<LoginForUserNameView> {
    private EnterApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(EnterApi.class);
    }

    @Override
    public void onStart() {

    }

    public void login(String phone, String pass) {
        view.showLoading();
        RequestUserLogin userLogin = new RequestUserLogin(phone, pass);
        api.UserLogin(RequestBody.getRequestBody(userLogin))
                .compose(new ResponseTransformer<BaseData<UserBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<UserBean>>(view) {
                    @Override
                    public void success(BaseData<UserBean> baseData) {
                        view.loginSuccess(baseData.data);
                    }
                });
    }
}
