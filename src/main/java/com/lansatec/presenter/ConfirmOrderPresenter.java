/*
 * Presenter for the order confirmation screen. getOrderInfo sends the order request to
 * confirmOrder and shows the returned ConfirmBean. confirmOrder sends the same kind of request to
 * the pay endpoint and hands the WeixinBean to toWeixinPay. getGift loads the gift card list. The
 * api field is set only in onViewAttach, so all three methods need the view attached first.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.ConfirmBean;
import com.lansatec.moudle.bean.GiftCardBean;
import com.lansatec.moudle.bean.WeixinBean;
import com.lansatec.moudle.bean.requestBean.RequestOrderProduct;
import com.lansatec.view.interfaces.ConfirmOrderView;

import java.util.ArrayList;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderView> {
    private MainApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();

        api = getApi(MainApi.class);
    }

    public void getOrderInfo(RequestOrderProduct request) {

        view.showLoading();
        // RequestBody here is the project helper, imported by its simple name, so okhttp's type
        // must be written in full.
        okhttp3.RequestBody body = RequestBody.getRequestBody(request);
        api.confirmOrder(body)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ConfirmBean>>(view) {
                    @Override
                    public void success(BaseData<ConfirmBean> confirmBeanBaseData) {
                        view.setData(confirmBeanBaseData.data);
                    }
                });
    }

    /**
     * Despite its name, this method calls api.pay rather than api.confirmOrder, and passes the
     * WeixinBean result to toWeixinPay for the payment step.
     */
    public void confirmOrder(RequestOrderProduct request) {
        view.showLoading();
        okhttp3.RequestBody body = RequestBody.getRequestBody(request);
        api.pay(body).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<WeixinBean>>(view) {
                    @Override
                    public void success(BaseData<WeixinBean> weixinBeanBaseData) {
                        view.toWeixinPay(weixinBeanBaseData.data);
                    }
                });
    }

    public void getGift() {
        view.showLoading();
        // The gift list request takes no parameters, so a bare Object is passed as the payload.
        okhttp3.RequestBody body = RequestBody.getRequestBody(new Object());
        api.getGiftCardList(body).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<GiftCardBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<GiftCardBean>> arrayListBaseData) {
                        view.setgift(arrayListBaseData.data);
                    }
                });
    }
}
