/*
 * Loads the evaluation items for one order through MineApi.getEvaluateListHttp and gives the list
 * to the view's setData. The order number goes in a RequestOrderType with an empty status. The
 * call needs api, which is only set once onViewAttach has run.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.OrderEvaluateListBean;
import com.lansatec.moudle.bean.requestBean.RequestOrderType;
import com.lansatec.view.interfaces.OrderEvaluateListView;

import java.util.ArrayList;

public class OrderEvaluateListPresenter extends BasePresenter<OrderEvaluateListView> {
    private MineApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }
    public void getEvaluateList(String order){
        // Every call shows loading and sends a fresh request. The list itself is not kept here, so
        // the view owns it.
        view.showLoading();
        RequestOrderType requestOrderType = new RequestOrderType(order, "");
        api.getEvaluateListHttp(RequestBody.getRequestBody(requestOrderType)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<OrderEvaluateListBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<OrderEvaluateListBean>> arrayListBaseData) {
                        view.setData(arrayListBaseData.data);
                    }
                });
    }
}
