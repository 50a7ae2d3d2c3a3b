/*
 * Backs the main login screen with four server calls through one EnterApi: WeChat login, a request
 * for an SMS code, password login and login with an SMS code. Each method shows loading,
 * serialises a request bean with the project's RequestBody helper, composes the call with a
 * ResponseTransformer bound to bindToLifeCycle(), and forwards the response data to a view
 * callback. WeChat login reports through view.setData, while the password and code logins both
 * report through view.loginSuccess, so the view tells them apart by which callback fires.
 * logintoCode sends a phone number with a code of the kind getVcode requests.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.EnterApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.UserLoginBean;
import com.lansatec.moudle.bean.requestBean.RequestGetLoginCode;
import com.lansatec.moudle.bean.requestBean.RequestUserLogin;
import com.lansatec.moudle.bean.requestBean.RequestWeiXinLoginBean;
import com.lansatec.view.interfaces.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {
    private EnterApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(EnterApi.class);
    }

    @Override
    public void onStart() {

    }


    public void weixinLogin(RequestWeiXinLoginBean weixinLoginBean) {
        view.showLoading();
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(weixinLoginBean);
        api.weixiandriodioslogin(requestBody).compose(new ResponseTransformer<BaseData<UserBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<UserBean>>(view) {
                    @Override
                    public void success(BaseData<UserBean> baseData) {
                        view.setData(baseData.data);
                    }
                });
    }

    /**
     * Unlike LoginForShortcutPresenter.getCode, this does no format check on the number; the
     * request goes out with whatever mobile holds.
     */
    public void getVcode(String mobile) {
        view.showLoading();
        RequestGetLoginCode getLoginCode = new RequestGetLoginCode(mobile, RequestGetLoginCode.smsType_shortcut_login);
        okhttp3.RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(getLoginCode);
        api.GetCode(requestBody)
                .compose(new ResponseTransformer<BaseData<CodeBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CodeBean>>(view) {
                    @Override
                    public void success(BaseData<CodeBean> baseData) {
                        view.setCode(baseData.data);

                    }
                });
    }

    public void login(String phone, String password) {
        view.showLoading();
        RequestUserLogin userLogin = new RequestUserLogin(phone, password);
        api.UserLogin(RequestBody.getRequestBody(userLogin))
                .compose(new ResponseTransformer<BaseData<UserBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<UserBean>>(view) {
                    @Override
                    public void success(BaseData<UserBean> baseData) {
                        view.loginSuccess(baseData.data);
                    }
                });
    }
    /**
     * Sends the same UserLoginBean to the same QuickLogin call as the shortcut presenter's login,
     * and reports success through the same loginSuccess callback as password login.
     */
    public  void logintoCode(String phone,String code){
        view.showLoading();
        UserLoginBean loginBean = new UserLoginBean(phone,code);
        okhttp3.RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(loginBean);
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
