/*
 * Drives a wallet screen through MineApi: reading the balance, checking whether a phone is bound,
 * requesting a verification code, and binding a phone with that code. Each call shows loading,
 * sends a body built by RequestBody.getRequestBody and, on success, reports back through one view
 * method. getCode's success handler does nothing with the response. The phone and the code the
 * user enters are then passed to bindCode.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.moudle.bean.requestBean.RequestGetLoginCode;
import com.lansatec.view.interfaces.MyWalletView;

import java.util.HashMap;

public class MyWalletPresenter extends BasePresenter<MyWalletView> {
    /**
     * Null until onViewAttach assigns it; every request method dereferences it.
     */
    private MineApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = super.getApi(MineApi.class);
    }
    public void getMoney(){
        view.showLoading();
        // No parameters are given here, only a fresh empty Object passed to getRequestBody. The
        // balance comes back as a string in data and reaches setMoney unchanged.
        api.queryPacketAmount(RequestBody.getRequestBody(new Object())).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> stringBaseData) {
                        view.setMoney(stringBaseData.data);
                    }
                });
    }

    public void checkUserPhone() {
        view.showLoading();
        // Also sent with an empty Object; the returned string goes straight to showBindPhone
        // without any check here.
        api.checkUserPhone(RequestBody.getRequestBody(new Object())).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> baseData) {
                        view.showBindPhone(baseData.data);
                    }
                });
    }

    public void getCode(String phone){
        view.showLoading();
        RequestGetLoginCode requestGetLoginCode = new RequestGetLoginCode(phone,"2");
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(requestGetLoginCode);
        api.GetCode(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CodeBean>>(view) {
                    @Override
                    public void success(BaseData<CodeBean> codeBeanBaseData) {
                    }
                });
    }

    public void bindCode(String phone, String code) {
        view.showLoading();
        // A plain map is used here instead of a request bean. The keys phoneNumber and veryCode
        // are passed to getRequestBody exactly as written, so renaming them changes the request.
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNumber",phone);
        map.put("veryCode",code);
        api.bindingPhone(RequestBody.getRequestBody(map)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.bindSuccess();
                    }
                });
    }
}
