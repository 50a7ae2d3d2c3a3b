/*
 * Loads article lists page by page from MainApi and hands each page, together with the refresh
 * flag, to HometownAirtcleView. api is set in onViewAttach, so getData needs an attached view.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.ArticleBean;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.Page;
import com.lansatec.view.interfaces.HometownAirtcleView;

import java.util.ArrayList;

public class HometownAirtclePresenter extends BasePresenter<HometownAirtcleView> {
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
     * 获取文章列表
     *
     * @param page
     * @param size
     * @param isRefresh 是否是刷新
     */
    public void getData(int page, int size, boolean isRefresh) {
        view.showLoading();
        // Page carries only the paging values, e.g. page 2 with size 10. Nothing else narrows the
        // query.
        Page pager = new Page(page, size);
        api.queryArticleInfo(RequestBody.getRequestBody(pager))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<ArticleBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<ArticleBean>> data) {
                        // isRefresh never reaches the server. The callback captures it and passes
                        // it back with the article list.
                        view.setData(data.data, isRefresh);
                    }
                });
    }
}
