/*
 * Loads the list of logistics messages: getMessgeLogistics wraps the message type in a
 * RequestMessage, posts it through MineApi.queryMessageByTypeLogistics, and passes the returned
 * list of MessageLogisticsBean to view.setData. The loading state is shown before the request goes
 * out. The api field is set in onViewAttach and must exist before the call.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.MessageLogisticsBean;
import com.lansatec.moudle.bean.requestBean.RequestMessage;
import com.lansatec.view.interfaces.LogisticsView;

import java.util.ArrayList;

public class LogisticsPresenter extends BasePresenter<LogisticsView> {
    private MineApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api=getApi(MineApi.class);
    }

    @Override
    public void onStart() {

    }
    /**
     * The type string is passed on unchanged; this method neither checks it nor maps it to another
     * value.
     */
    public void getMessgeLogistics(String type){
        view.showLoading();
        RequestMessage requestMessage= new RequestMessage(type);
        api.queryMessageByTypeLogistics(RequestBody.getRequestBody(requestMessage))
                .compose(new ResponseTransformer<BaseData<ArrayList<MessageLogisticsBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<MessageLogisticsBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<MessageLogisticsBean>> baseData) {
                        view.setData(baseData.data);
                    }
                });
    }
}
