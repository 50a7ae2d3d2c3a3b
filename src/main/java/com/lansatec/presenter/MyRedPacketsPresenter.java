/*
 * Loads red-packet coupon lists for the view through MineApi: either every coupon the user holds,
 * or only those usable for a given price. Both requests call showLoading first. Both hand the
 * returned list to the same view.setData callback, so the view gets either list through that one
 * call.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.RedPacketsBean;
import com.lansatec.moudle.bean.requestBean.RequestCoupon;
import com.lansatec.view.interfaces.MyRedPacketsView;

import java.util.ArrayList;

public class MyRedPacketsPresenter extends BasePresenter<MyRedPacketsView> {
    /**
     * Null until onViewAttach assigns it, so getData and getUsedCoupon must only be called after
     * the view is attached.
     */
    private MineApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = super.getApi(MineApi.class);
    }

    public void getData(){
        view.showLoading();
        // The body is built from an empty string, so no filter is sent and the whole coupon list
        // comes back.
        api.myCouPonHttp(RequestBody.getRequestBody("")).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<RedPacketsBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<RedPacketsBean>> arrayListBaseData) {
                        view.setData(arrayListBaseData.data);
                    }
                });
    }

    public void getUsedCoupon(String price) {
        view.showLoading();
        // The price is wrapped in a RequestCoupon for checkUsableCouupon, and the resulting list
        // goes to setData just as getData's does.
        RequestCoupon requestCoupon = new RequestCoupon(price);
        api.checkUsableCouupon(RequestBody.getRequestBody(requestCoupon)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<RedPacketsBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<RedPacketsBean>> arrayListBaseData) {
                        view.setData(arrayListBaseData.data);
                    }
                });
    }
}
