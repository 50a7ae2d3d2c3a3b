/*
 * Drives a shopping cart screen by sending cart requests through MineApi and passing results to a
 * ShopCarView. The api field is set only in onViewAttach, so getShopingCarGoods, changeNum and
 * deleteGoods have to run after the view is attached. Each request is composed with a
 * ResponseTransformer built from bindToLifeCycle and subscribed with a ResponseSubscriber created
 * on the same view, whose success callback hands the outcome to that view.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.ShopCarBean;
import com.lansatec.moudle.bean.requestBean.RequestDeleteGoods;
import com.lansatec.moudle.bean.requestBean.RequestShopingCar;
import com.lansatec.view.interfaces.ShopCarView;

import java.util.ArrayList;

/**
 * 功能：购物车
 */

public class ShopCarPresenter extends BasePresenter<ShopCarView> {
    /**
     * Null until onViewAttach assigns it, and every request method dereferences it.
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


    public void getShopingCarGoods() {
        view.showLoading();
        okhttp3.RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody("");
        api.getCartHttp(requestBody)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<ShopCarBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<ShopCarBean>> baseData) {
                        // The list goes to the view as received; the presenter keeps no cart state
                        // of its own.
                        view.setData(baseData.data);
                    }
                });
    }

    public void changeNum(String shopCartId, int buyCount) {
        // buyCount is turned into its decimal string before it goes into the request, for example
        // 3 becomes "3".
        RequestShopingCar requestBean = new RequestShopingCar(shopCartId, buyCount + "");
        api.addAndReduce(com.lansatec.constants.RequestBody.getRequestBody(requestBean))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    // No loading indicator is shown for this call, and success only asks the view
                    // to recompute the money rather than reload the cart.
                    @Override
                    public void success(BaseData baseData) {
                        view.changeMoney();
                    }
                });
    }

    public void deleteGoods(ArrayList<String> ids) {
        view.showLoading();
        RequestDeleteGoods deleteGoods = new RequestDeleteGoods();
        // The caller's list object itself is stored in the request, not a copy.
        deleteGoods.shopCartId = ids;
        api.deleteCartHttp(com.lansatec.constants.RequestBody.getRequestBody(deleteGoods))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.deleteSuccess();
                    }
                });

    }
}
