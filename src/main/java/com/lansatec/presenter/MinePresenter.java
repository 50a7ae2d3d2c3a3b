/*
 * Loads three separate data sets from MineApi: the user profile, a status bean from
 * queryspokerstatus, and a list of advertising items. Each method shows loading, sends a body
 * built from an empty string or a bare Object, and routes its result to its own view callback:
 * setData, setStatus or setAdvertising. Because of that the three calls are independent and may be
 * made in any order or together. All three rely on the api field set in onViewAttach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.JoinContentPartnerStatusBean;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.moudle.bean.UserInfoAdvertisingBean;
import com.lansatec.view.interfaces.MineView;

import java.util.ArrayList;

public class MinePresenter extends BasePresenter<MineView> {
    private MineApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * The body here is built from an empty string, while the two methods below pass a new
     * Object().
     */
    public void getUserInfo() {
        view.showLoading();
        api.getUserInfo(RequestBody.getRequestBody(""))
                .compose(new ResponseTransformer<BaseData<UserInfo>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<UserInfo>>(view) {
                    @Override
                    public void success(BaseData<UserInfo> baseData) {
                        view.setData(baseData.data);
                    }
                });
    }

    /**
     * The JoinContentPartnerStatusBean result goes to setStatus rather than setData, so it reaches
     * the view apart from the profile.
     */
    public void getStatus() {
        view.showLoading();
        api.queryspokerstatus(RequestBody.getRequestBody(new Object()))
                .compose(new ResponseTransformer<BaseData<JoinContentPartnerStatusBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<JoinContentPartnerStatusBean>>(view) {
                    @Override
                    public void success(BaseData<JoinContentPartnerStatusBean> baseData) {
                        view.setStatus(baseData.data);
                    }
                });

    }

    /**
     * Each of the three methods calls showLoading. If all three run together, three showLoading
     * calls happen before any response arrives.
     */
    public void getAdvertising() {
        view.showLoading();
        api.getUserInfoAdvertising(RequestBody.getRequestBody(new Object()))
                .compose(new ResponseTransformer<BaseData<ArrayList<UserInfoAdvertisingBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<UserInfoAdvertisingBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<UserInfoAdvertisingBean>> baseData) {
                        view.setAdvertising(baseData.data);
                    }
                });
    }
}
