/*
 * Loads sign-in information and performs a sign-in through MineApi for a SignInView. Both requests
 * need api, which is assigned only in onViewAttach, and both show loading before sending and pass
 * their result to the view on success.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.requestBean.RequestSignInBean;
import com.lansatec.view.interfaces.SignInView;

/**
 * 功能：签到
 */

public class SignInPresenter extends BasePresenter<SignInView> {


    /**
     * Assigned in onViewAttach; null before the view is attached.
     */
    private MineApi api;


    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }


    public void getData() {
        view.showLoading();
        okhttp3.RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody("");
        api.signInenter(requestBody)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<RequestSignInBean>>(view) {
                    @Override
                    public void success(BaseData<RequestSignInBean> baseData) {
                        // The payload is typed as RequestSignInBean and given to the view
                        // unchanged.
                        view.setData(baseData.data);
                    }

                });
    }

    public void signIn(String date) {
        view.showLoading();
        okhttp3.RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody("");
        api.signin(requestBody)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    // The response body of the sign-in is not read; success alone triggers
                    // signInSuccess.
                    @Override
                    public void success(BaseData baseData) {
                        view.signInSuccess();
                    }
                });
    }
}
