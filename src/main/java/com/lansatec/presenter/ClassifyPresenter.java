/*
 * Presenter for the category screen: once the view is attached, it can fetch the category list
 * from getTypeListHttp and hand that list to view.setClassify.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.ClassifyBean;
import com.lansatec.view.interfaces.ClassifyView;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class ClassifyPresenter extends BasePresenter<ClassifyView> {

    /**
     * Set only in onViewAttach; getData fails on a null api if it is called earlier.
     */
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
     * 获取分类页面数据
     */
    public void getData() {
        // Loading is shown first; on success the response's data list goes straight to setClassify
        // without a null check.
        view.showLoading();
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody("");
        api.getTypeListHttp(requestBody)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<ClassifyBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<ClassifyBean>> arrayListBaseData) {
                        view.setClassify(arrayListBaseData.data);
                    }
                });
    }

    /**
     * 获取商品列表
     *
     * @param id 类别id
     */
    public void getGoods(String id, int page, int pagesize, boolean isRefresh) {

    }
}
