/*
 * Loads one LoveFarmersBean for its view: getData shows loading, posts a body built from an empty
 * string to MainApi.getProductbyLovehelpingfarmers, and passes the result to view.setData.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.LoveFarmersBean;
import com.lansatec.view.interfaces.LoveFarmersView;

import okhttp3.RequestBody;

public class LoveFarmersPresenter extends BasePresenter<LoveFarmersView> {
    private MainApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MainApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * Takes no arguments, so every call sends the same request body. The api field is only
     * assigned in onViewAttach, so calling this before the view is attached would reach a null
     * api.
     */
    public void getData(){
        view.showLoading();
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody("");
        api.getProductbyLovehelpingfarmers((requestBody))
                .compose(new ResponseTransformer<BaseData<LoveFarmersBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<LoveFarmersBean>>(view) {
                    @Override
                    public void success(BaseData<LoveFarmersBean> baseData) {
                        view.setData(baseData.data);
                    }
                });
    }
}
