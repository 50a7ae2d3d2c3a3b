/*
 * Presenter for a category tab page. It fetches either the quality categories or the region
 * categories, both delivered through view.setClassify. It also fetches the paged goods for a
 * chosen category, delivered through view.setGoods. Every method shows loading, builds an okhttp
 * body through the project RequestBody helper and calls a MainApi endpoint bound to the lifecycle.
 * On success it reports to the view. The api field is set only in onViewAttach, so these methods
 * need the view attached first.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.ClassifyBean;
import com.lansatec.moudle.bean.ClassifyTabChildBean;
import com.lansatec.moudle.bean.requestBean.RequestClassifyGoods;
import com.lansatec.view.interfaces.ClassifyTabChildView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class ClassifyTabChildPresenter extends BasePresenter<ClassifyTabChildView> {

    /**
     * Assigned in onViewAttach and null before that.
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
     * 获取商品品质分类
     */
    public void getclassifyForQuality() {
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
     * 获取商品地域地域分类
     */
    public void getclassifyForAddress( int plType) {
        view.showLoading();
        // The region endpoint takes plType as a string map entry; for example, plType 2 is sent
        // under the key plType with the value "2".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("plType",""+plType);
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(hashMap);
        api.getGeography(requestBody)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<ClassifyBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<ClassifyBean>> arrayListBaseData) {
                        // This uses the same setClassify callback as getclassifyForQuality, so the
                        // callback alone cannot tell the view which list arrived.
                        view.setClassify(arrayListBaseData.data);
                    }
                });
    }


    /**
     * 获取商品分类列表
     *
     * @param id  类别id
     * @param isRefresh 是否是刷新
     */
    public void getGoods(String id, int page, int pagesize, boolean isRefresh, int plType) {
        view.showLoading();
        // The bean takes page and pagesize first, then id and plType; for example, getGoods("7",
        // 1, 20, true, 3) builds RequestClassifyGoods(1, 20, "7", 3).
        RequestClassifyGoods request = new RequestClassifyGoods(page, pagesize, id,plType);
        RequestBody body = com.lansatec.constants.RequestBody.getRequestBody(request);
        api.GetTypeRightHttp(body)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<ClassifyTabChildBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<ClassifyTabChildBean>> arrayListBaseData) {
                        ArrayList<ClassifyTabChildBean> data = arrayListBaseData.data;
                        // A null data list skips setGoods and leaves the view's current goods as
                        // they are; isRefresh is passed through unchanged.
                        if (data != null) {
                            view.setGoods(data, isRefresh);
                        }
                    }
                });
    }

}
