/*
 * Fetches a page of products for one classifyId, limited to the province and city read from the
 * UserBean passed in, and gives the result with the refresh flag to HometownChildView. The api
 * field is set in onViewAttach, so getGoods needs an attached view.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.HomeTownBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.requestBean.RequestHometownGoods;
import com.lansatec.view.interfaces.HometownChildView;

import okhttp3.RequestBody;

public class HometownChildPresenter extends BasePresenter<HometownChildView> {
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
     * 获取商品信息
     */
    public void getGoods(UserBean userBean, int page, int size, boolean isRefresh, String classifyId) {
        view.showLoading();
        // userBean must be non-null, because its homeTownProvince and homeTownCity are read
        // directly and sent along with classifyId, page and size.
        RequestHometownGoods request = new RequestHometownGoods(classifyId,
                userBean.homeTownProvince, userBean.homeTownCity, page, size);
        // The fully qualified name is needed because okhttp3.RequestBody is imported under the
        // simple name here. The helper converts the bean into that OkHttp type.
        RequestBody body = com.lansatec.constants.RequestBody.getRequestBody(request);
        api.getTasteByProductType(body)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<BaseData<HomeTownBean>>(view) {
                    @Override
                    public void success(BaseData<HomeTownBean> data) {
                        view.setGoods(data.data, isRefresh);
                    }
                });
    }
}
