/*
 * Loads invite-friends data and the current user's profile through MineApi for a QR-code screen.
 * getData posts a RequestQrCode built from a fixed image address and passes the returned list,
 * typed as RequestQrCode items, to the view. getUserInfo posts a body made from an empty string
 * and passes the UserInfo to the view. The two requests are independent, each shows loading first,
 * and api is set only in onViewAttach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.moudle.bean.requestBean.RequestQrCode;
import com.lansatec.view.interfaces.QrCodeView;

import java.util.ArrayList;

public class QrCodePresenter extends BasePresenter<QrCodeView> {
    private MineApi api;
    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api= getApi(MineApi.class);
    }

    public void getData(){
        view.showLoading();
        // The address is a constant, so every call to getData sends the same request body.
        RequestQrCode requestQrCode=new RequestQrCode("https://shop.example/image/202fc4e1-ec46-4eb0-8667-bdfad4800be5.png");
        api.inviteFriends(RequestBody.getRequestBody(requestQrCode)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<ArrayList<RequestQrCode>>>(view) {
            @Override
            public void success(BaseData<ArrayList<RequestQrCode>> arrayListBaseData) {
                view.setData(arrayListBaseData.data);
            }
        });
    }

    public void getUserInfo(){
        view.showLoading();
        api.getUserInfo(RequestBody.getRequestBody("")).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<UserInfo>>(view) {
            @Override
            public void success(BaseData<UserInfo> userInfoBaseData) {
                view.setUserInfo(userInfoBaseData.data);
            }
        });
    }
}
