/*
 * Loads the message overview list: getMessage shows loading, posts a body built from a bare Object
 * to MineApi.queryMessageMain, and passes the returned list of MyMessageBean to view.setData. The
 * MineApi instance is created in onViewAttach, so getMessage relies on the view being attached
 * first.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.MyMessageBean;
import com.lansatec.view.interfaces.MyMessageView;

import java.util.ArrayList;

public class MyMessagePresenter extends BasePresenter<MyMessageView> {

    private MineApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api=getApi(MineApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * Takes no arguments, so every call sends the same request and the view receives the full list
     * each time.
     */
    public void getMessage(){
        view.showLoading();
        api.queryMessageMain(RequestBody.getRequestBody(new Object()))
                .compose(new ResponseTransformer<BaseData<ArrayList<MyMessageBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<MyMessageBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<MyMessageBean>> baseData) {
                        view.setData(baseData.data);
                    }
                });
    }
}
