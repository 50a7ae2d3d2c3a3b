/*
 * Lists the user's group-purchase orders page by page and lets the user confirm receipt or delete
 * an order. Each call builds a request bean, sends it through MineApi and reports success to the
 * view. api comes from onViewAttach, so calls must wait for attachment.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.GroupBookingBean;
import com.lansatec.moudle.bean.Page;
import com.lansatec.moudle.bean.requestBean.RequestOrderType;
import com.lansatec.view.interfaces.GroupBookingOrderView;

import java.util.ArrayList;

public class GroupBookingOrderPresenter extends BasePresenter<GroupBookingOrderView> {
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
     * Unlike the other methods, this one does not call showLoading before the request.
     */
    public void getData(int page, int size, boolean isRefresh) {
        // Only page and size are sent; isRefresh stays local and is passed back to the view with
        // the result.
        Page mPage = new Page(page, size);
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(mPage);
        api.getGroupPurchaseOrder(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<ArrayList<GroupBookingBean>>>(view) {
            @Override
            public void success(BaseData<ArrayList<GroupBookingBean>> object) {
                view.setData(object.data,isRefresh);
            }
        });
    }

    public void confirmOrder(String orderNo) {
        view.showLoading();
        // The order number is wrapped in the same request bean that deleteOrder uses, with the
        // same second argument.
        RequestOrderType requestOrderType = new RequestOrderType(orderNo, "");
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(requestOrderType);
        api.confirmReceiptHttp(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData object) {
                // The view is told only that confirmation succeeded; no order data comes back
                // here.
                view.confirmSuccess();
            }
        });
    }

    public void deleteOrder(String orderNo) {
        view.showLoading();
        RequestOrderType requestOrderType = new RequestOrderType(orderNo, "");
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(requestOrderType);
        // deleteOrder shares its request shape with confirmOrder and differs only in the endpoint
        // and the callback.
        api.deleteORderHttp(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData object) {
                view.deleteOrderSuccess();
            }
        });
    }
}
