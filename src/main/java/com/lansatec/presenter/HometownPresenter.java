/*
 * Loads two lookup lists, the classifications and the city list, each by one MainApi call whose
 * result goes straight to HometownView. Both requests are built the same way, and neither takes
 * parameters from the caller. api must be set by onViewAttach before either method runs.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.AllCityBean;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.ClassifyBean;
import com.lansatec.view.interfaces.HometownView;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class HometownPresenter extends BasePresenter<HometownView> {
    private MainApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MainApi.class);
    }

    /**
     * 获取分类列表
     */
    public void getClassify() {
        view.showLoading();
        // okhttp3.RequestBody is imported here, as in HometownChildPresenter, so the project
        // helper has to be named in full to build the body.
        RequestBody body = com.lansatec.constants.RequestBody.getRequestBody("");
        api.getTypeListHttp(body)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<ClassifyBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<ClassifyBean>> data) {
                        view.setClassify(data.data);
                    }
                });
    }

    /**
     * 获取地址
     */
    public void getAddress() {
        view.showLoading();
        RequestBody body = com.lansatec.constants.RequestBody.getRequestBody("");
        api.GetAllCityHttp(body)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<AllCityBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<AllCityBean>> data) {
                        // The whole AllCityBean list is passed on unchanged, with no paging or
                        // filtering done in this presenter.
                        view.setAddress(data.data);
                    }
                });
    }
}
