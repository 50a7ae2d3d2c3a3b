/*
 * Pages through a list of articles: getData sends the page number and page size as a Page bean to
 * MainApi.getHelpContextMoreHttp and hands the resulting ArticleBean list to view.setData. The
 * isClear flag is never sent to the server. The subscriber captures it and returns it with the
 * data, so the view gets, with each result, the flag the caller chose for that request.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.ArticleBean;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.Page;
import com.lansatec.view.interfaces.LoveFarmersMoreView;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class LoveFarmersMorePresenter extends BasePresenter<LoveFarmersMoreView> {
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
     * Example: getData(1, 10, true) followed by getData(2, 10, false) issues two requests, and
     * each result arrives with its own flag even if the responses come back in the other order.
     */
    public  void getData(int page,int limit,boolean isClear){
        view.showLoading();
        Page pager = new Page(page,limit);
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(pager);
        api.getHelpContextMoreHttp((requestBody))
                .compose(new ResponseTransformer<BaseData<ArrayList<ArticleBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<ArticleBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<ArticleBean>> baseData) {
                        view.setData(baseData.data,isClear);
                    }
                });
    }
}
