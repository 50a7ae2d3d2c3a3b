/*
 * Handles sign-up through EnterApi in two steps. getVcode asks for an SMS code for a phone number
 * and passes the returned CodeBean to the view. regist sends the phone, code and password and
 * reports success. In this file RequestBody names the okhttp3 type, so the project's own helper is
 * called by its full name to build each body. api is set in onViewAttach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.EnterApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.moudle.bean.requestBean.RequestGetLoginCode;
import com.lansatec.moudle.bean.requestBean.RequestRegist;
import com.lansatec.view.interfaces.RegisterView;

import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    private EnterApi api;
    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api= getApi(EnterApi.class);
    }

    public void getVcode(String phone){
        view.showLoading();
        // The SMS type is fixed to RequestGetLoginCode.smsType_regist, so this presenter never
        // requests a code of any other type.
        RequestGetLoginCode requestGetLoginCode=new RequestGetLoginCode(phone,RequestGetLoginCode.smsType_regist);
        RequestBody requestBody=com.lansatec.constants.RequestBody.getRequestBody(requestGetLoginCode);
        api.GetCode(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<CodeBean>>(view) {
            @Override
            public void success(BaseData<CodeBean> baseData) {
                view.setCode(baseData.data);
            }
        });
    }

    public void regist(String phone, String code, String password) {
        view.showLoading();
        RequestRegist requestRegist=new RequestRegist(phone,code,password);
        RequestBody requestBody=com.lansatec.constants.RequestBody.getRequestBody(requestRegist);
        api.register(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.registSuccess();
            }
        });
    }
}
