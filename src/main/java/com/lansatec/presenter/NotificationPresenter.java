/*
 * Fetches the notification messages of one type through MineApi and hands the list to the view's
 * setData. The type string is passed through unchanged inside a RequestMessage. api is only set in
 * onViewAttach, so getNotification must run after the view attaches.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.NotificationBean;
import com.lansatec.moudle.bean.requestBean.RequestMessage;
import com.lansatec.view.interfaces.NotificationView;

import java.util.ArrayList;

public class NotificationPresenter extends BasePresenter<NotificationView> {
    private MineApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }
    public void getNotification(String type){
        view.showLoading();
        // Each call sends a new request, so switching type means calling again; whichever response
        // arrives last is the last one setData sees.
        RequestMessage requestMessage = new RequestMessage(type);
        api.queryMessageByTypeNotifucation(RequestBody.getRequestBody(requestMessage)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<NotificationBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<NotificationBean>> arrayListBaseData) {
                        view.setData(arrayListBaseData.data);
                    }
                });
    }
}
