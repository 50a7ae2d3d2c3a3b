/*
 * Fetches group-purchase detail for a ToGroupDetailView through MainApi, keyed by a master number.
 * api is set in onViewAttach, so getOrder has to be called once the view is attached.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.GroupDetailBean;
import com.lansatec.moudle.bean.requestBean.RequestToGroup;
import com.lansatec.view.interfaces.ToGroupDetailView;

/**
 * 功能：加入团购
 */

public class ToGroupDetailPresenter extends BasePresenter<ToGroupDetailView> {

    private MainApi api;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MainApi.class);
    }

    /**
     * masterNo is wrapped in a RequestToGroup and posted to queryShareProduct, and no loading
     * indicator is shown first.
     */
    public void getOrder(String masterNo) {
        RequestToGroup requestToGroup = new RequestToGroup(masterNo);
        api.queryShareProduct(com.lansatec.constants.RequestBody.getRequestBody(requestToGroup))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<GroupDetailBean>>(view) {
                    @Override
                    public void success(BaseData<GroupDetailBean> groupDetailBeanBaseData) {
                        // Only the data part of the response reaches the view.
                        view.setData(groupDetailBeanBaseData.data);
                    }
                });
    }
}
