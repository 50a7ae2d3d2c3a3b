/*
 * Loads the user's collected articles one page at a time: getCollect sends page and size as a Page
 * bean to MineApi.getContextListHttp. It passes the CollectBean's articleList, not the bean
 * itself, to view.setData along with isClear. The isClear flag never leaves the device; each
 * subscriber captures the value given for its own request.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.CollectBean;
import com.lansatec.moudle.bean.Page;
import com.lansatec.view.interfaces.MyCollectView;

import okhttp3.RequestBody;

public class MyCollectPresenter extends BasePresenter<MyCollectView> {
    private MineApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }

    @Override
    public void onStart() {

    }

    public  void getCollect(int page,int size ,boolean isClear){
        view.showLoading();
        Page pager = new Page(page,size);
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(pager);
        api.getContextListHttp(requestBody)
                .compose(new ResponseTransformer<BaseData<CollectBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CollectBean>>(view) {
                    @Override
                    public void success(BaseData<CollectBean> baseData) {
                        // Only articleList is read from the response; any other CollectBean fields
                        // are not passed to the view.
                        view.setData(baseData.data.articleList,isClear);
                    }
                });

    }
}
