/*
 * Fetches a single hot topic: getHotTopic posts a body made from a bare Object to
 * MainApi.queryTopicInfoLimit1 and passes the TopicBean to view.setData. MainView here is imported
 * from com.lansatec.interfaces, not from com.lansatec.view.interfaces like the other views.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.interfaces.MainView;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.TopicBean;

public class MainPresenter extends BasePresenter<MainView>{
    private MainApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MainApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * This method does not call showLoading before the request, unlike most presenters here.
     */
    public void getHotTopic(){
        api.queryTopicInfoLimit1(RequestBody.getRequestBody(new Object()))
                .compose(new ResponseTransformer<BaseData<TopicBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<TopicBean>>(view) {
                    @Override
                    public void success(BaseData<TopicBean> baseData) {
                        view.setData(baseData.data);
                    }
                });
    }

}
