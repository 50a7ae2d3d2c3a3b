/*
 * Supplies a join screen with the user's profile and a paged product list, both from MineApi. Each
 * method shows loading, builds the body with RequestBody.getRequestBody, and composes the call
 * with ResponseTransformer. It then sends the result to JoinHomeView. api is set in onViewAttach,
 * so neither method works before attach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.JoinHomeGoodsBean;
import com.lansatec.moudle.bean.Page;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.view.interfaces.JoinHomeView;

import java.util.ArrayList;

public class JoinHomePresenter extends BasePresenter<JoinHomeView> {
    private MineApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        view.showLoading();
        // Uses the same profile endpoint as HomePagePresenter.getUserInfo, but hands the result to
        // initData.
        api.getUserInfo(RequestBody.getRequestBody(""))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<UserInfo>>(view) {
                    @Override
                    public void success(BaseData<UserInfo> data) {
                        view.initData(data.data);
                    }
                });
    }

    /**
     * 获取商品信息
     *
     * @param page
     * @param size
     * @param isRefresh
     */
    public void getGoodsList(int page, int size, boolean isRefresh) {
        view.showLoading();
        // Paging is the only input, e.g. page 1 and size 10. isRefresh stays local and is returned
        // with the list.
        Page pager = new Page(page, size);
        api.advocateProducts(RequestBody.getRequestBody(pager))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<JoinHomeGoodsBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<JoinHomeGoodsBean>> data) {
                        view.setGoodsList(data.data, isRefresh);
                    }
                });
    }
}
