/*
 * Runs a paged text search through MainApi. getData sends the text with a page and size, and
 * passes the single SeachBean result to the view together with the caller's isClear flag. It shows
 * loading first and needs api, which onViewAttach sets.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.SeachBean;
import com.lansatec.moudle.bean.requestBean.RequestSearch;
import com.lansatec.view.interfaces.SearchView;

public class SearchPresenter extends BasePresenter<SearchView> {
    private MainApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MainApi.class);
    }


    public void getData(String text, int page, int size, boolean isClear) {
        view.showLoading();
        RequestSearch requestSearch = new RequestSearch(text, page, size);
        // isClear is not sent to the server; it is captured here and returned with the result so
        // the view receives the flag from this call.
        api.searchTextHttp(RequestBody.getRequestBody(requestSearch)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<SeachBean>>(view) {
            @Override
            public void success(BaseData<SeachBean> baseData) {
                view.setData(baseData.data, isClear);
            }
        });
    }
}
