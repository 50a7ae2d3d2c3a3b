/*
 * Fetches payment data for an order whose payment did not complete. getOrder posts the order
 * number to MainApi.pendingPay and passes the WeixinBean to the view's toPay. api comes from
 * MainApi, not MineApi, and is only set in onViewAttach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.WeixinBean;
import com.lansatec.moudle.bean.requestBean.RequestPayError;
import com.lansatec.view.interfaces.PayErrorView;

public class PayErrorPresenter extends BasePresenter<PayErrorView> {
    private MainApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = super.getApi(MainApi.class);
    }

    public void getOrder(String orderSn) {
        view.showLoading();
        RequestPayError orderBean = new RequestPayError(orderSn);
        api.pendingPay(RequestBody.getRequestBody(orderBean)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<WeixinBean>>() {
                    @Override
                    public void success(BaseData<WeixinBean> weixinBeanBaseData) {
                        view.toPay(weixinBeanBaseData.data);

                    }
                });
    }
}
