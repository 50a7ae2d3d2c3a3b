/*
 * Pages through the articles linked to one goods item through MainApi. getArticleList sends the
 * goods id, page and size, and passes the returned list to the view's setList. The caller's
 * isClear flag goes to setList unchanged. Because of the okhttp3 RequestBody import, the project's
 * body helper is called by its full name. api is set in onViewAttach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.RelatedArticlesBean;
import com.lansatec.moudle.bean.requestBean.RequestRelatedArticles;
import com.lansatec.view.interfaces.RelatedArticlesView;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class RelatedArticlesPresenter extends BasePresenter<RelatedArticlesView> {
    private MainApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MainApi.class);
    }

    public void getArticleList(String goodsId , int page, int size,boolean isClear){
        view.showLoading();
        RequestRelatedArticles requestRelatedArticles=new RequestRelatedArticles(goodsId,page,size);
        RequestBody requestBody=com.lansatec.constants.RequestBody.getRequestBody(requestRelatedArticles);
        api.getRelevantlistHttp(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<ArrayList<RelatedArticlesBean>>>(view) {
            @Override
            public void success(BaseData<ArrayList<RelatedArticlesBean>> arrayListBaseData) {
                // isClear is captured from the call, not read from the response. A load made with
                // true and a later one made with false each arrive at the view with their own
                // flag.
                view.setList(arrayListBaseData.data,isClear);
            }
        });
    }
}
