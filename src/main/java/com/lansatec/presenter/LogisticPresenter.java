/*
 * Fetches the tracking details of one shipment: getLogistic pairs the shipping code with a fixed
 * status string in a RequestOrderType, posts it through MineApi.getlogisticsdetails, and hands the
 * TracesInfo result to view.setData. The MineApi instance comes from onViewAttach, which must have
 * run before this call.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.TracesInfo;
import com.lansatec.moudle.bean.requestBean.RequestOrderType;
import com.lansatec.view.interfaces.LogisticView;

public class LogisticPresenter extends BasePresenter<LogisticView> {
    private MineApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }

    @Override
    public void onStart() {

    }
    public void getLogistic(String shippingCode){
        // The status argument is fixed to 待收货 (awaiting receipt) for every shipping code passed
        // in. No showLoading call comes before this request, unlike most presenters here.
        RequestOrderType requestOrderType= new RequestOrderType(shippingCode,"待收货");
        api.getlogisticsdetails(RequestBody.getRequestBody(requestOrderType))
                .compose(new ResponseTransformer<BaseData<TracesInfo>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<TracesInfo>>(view) {
                    @Override
                    public void success(BaseData<TracesInfo> baseData) {
                        view.setData(baseData.data);
                    }
                });
    }

}
