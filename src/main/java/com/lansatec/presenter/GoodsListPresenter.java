/*
 * Loads one page of products for an activity and city through MainApi and passes it to the view.
 * api is set in onViewAttach, so getData needs an attached view.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.GoodsListBean;
import com.lansatec.moudle.bean.requestBean.RequsetGoodsList;
import com.lansatec.view.interfaces.GoodsListView;

import okhttp3.RequestBody;

public class GoodsListPresenter extends BasePresenter<GoodsListView> {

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
     * The parameters are final because the anonymous subscriber reads isRefresh.
     */
    public void getData(final String cityId, final String id, final int page, final int size, final boolean isRefresh) {
        view.showLoading();
        // cityId, id, page and size all go into the request; page numbering is whatever the server
        // expects.
        RequsetGoodsList requsetGoodsList = new RequsetGoodsList(cityId, id, page, size);
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(requsetGoodsList);
        api.getProductByActivity(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<GoodsListBean>>(view) {
            @Override
            public void success(BaseData<GoodsListBean> object) {
                // isRefresh is returned with the page so the view's handling depends on the call
                // that produced it.
                view.setData(object.data, isRefresh);
            }
        });
    }
}
