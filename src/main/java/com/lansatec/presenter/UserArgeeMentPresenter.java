/*
 * Fetches the user agreement for a UserArgeeMentView through EnterApi and hands the returned
 * string to the view as a web address. api is assigned in onViewAttach, so getData must follow
 * attach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.EnterApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.view.interfaces.UserArgeeMentView;

import okhttp3.RequestBody;

/**
 * 功能：用户协议
 */

public class UserArgeeMentPresenter extends BasePresenter<UserArgeeMentView> {
    private EnterApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(EnterApi.class);
    }


    public void getData() {
        view.showLoading();
        // The okhttp3 RequestBody is imported by its short name, so the project's RequestBody
        // helper has to be written out in full.
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody("");
        api.userAgreement(requestBody)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> stringBaseData) {
                        view.setwebUrl(stringBaseData.data);
                    }

                });
    }
}
