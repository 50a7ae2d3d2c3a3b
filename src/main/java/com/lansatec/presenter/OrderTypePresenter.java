/*
 * Backs a list of orders chosen by an int key, with per-order actions: cancel, delete, confirm
 * receipt, apply for a refund, and fetch payment data for a pending order. Each method shows
 * loading, wraps its arguments in a request bean, posts it through MineApi and, on success, calls
 * a single view method. Only the success path is overridden here. api is set in onViewAttach, so a
 * call made before the view attaches would dereference null.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.OrderBean;
import com.lansatec.moudle.bean.WeixinBean;
import com.lansatec.moudle.bean.requestBean.RequestOrder;
import com.lansatec.moudle.bean.requestBean.RequestOrderType;
import com.lansatec.moudle.bean.requestBean.RequestPayError;
import com.lansatec.moudle.bean.requestBean.RequestRefundORder;
import com.lansatec.view.interfaces.OrderTypeView;

import java.util.ArrayList;

public class OrderTypePresenter extends BasePresenter<OrderTypeView> {
    private MineApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }

    public void getData(int key) {
        view.showLoading();
        // The key is sent inside a RequestOrder. Whatever list comes back is handed to setData in
        // one call, with no paging here.
        RequestOrder requestOrder = new RequestOrder(key);
        api.getOrderList(RequestBody.getRequestBody(requestOrder)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<OrderBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<OrderBean>> arrayListBaseData) {
                        view.setData(arrayListBaseData.data);
                    }
                });
    }

    public void cancleOrder(String order, String orderStatus) {
        view.showLoading();
        // Forwards the caller's status along with the order number. The presenter keeps no copy of
        // the list, so updating rows after cancleSuccess is left to the view.
        RequestOrderType requestOrderType = new RequestOrderType(order, orderStatus);
        api.cancleOrder(RequestBody.getRequestBody(requestOrderType)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.cancleSuccess();
                    }
                });
    }

    public void getOrder(String orderNo) {
        view.showLoading();
        // The order number goes in a RequestPayError for pendingPay, and the returned WeixinBean
        // is passed to toPayMoney unchanged.
        RequestPayError orderBean = new RequestPayError(orderNo);
        api.pendingPay(RequestBody.getRequestBody(orderBean)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<WeixinBean>>(view) {
                    @Override
                    public void success(BaseData<WeixinBean> weixinBeanBaseData) {
                        view.toPayMoney(weixinBeanBaseData.data);
                    }
                });
    }


    public void confirmOrder(String order) {
        view.showLoading();
        // Sends an empty status; cancel and delete instead pass the caller's status.
        RequestOrderType requestOrderType = new RequestOrderType(order, "");

        api.confirmReceiptHttp(RequestBody.getRequestBody(requestOrderType)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.confirmSuccess();
                    }
                });
    }

    public void refundORderHttp(String orderNo, String returnReasons) {
        view.showLoading();
        // The reason string is sent as given; no check for empty text is made here.
        RequestRefundORder requestRefundORder = new RequestRefundORder(orderNo, returnReasons);
        api.applyaftermarket(RequestBody.getRequestBody(requestRefundORder)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.refundSuccess();
                    }
                });

    }

    public void deleteOrder(String order, String orderStatus) {
        view.showLoading();
        // Same request bean as cancleOrder, but a different endpoint and callback,
        // deleteOrderSuccess.
        RequestOrderType requestOrderType = new RequestOrderType(order, orderStatus);

        api.deleteORderHttp(RequestBody.getRequestBody(requestOrderType)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.deleteOrderSuccess();
                    }
                });
    }
}
