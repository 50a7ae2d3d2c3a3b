/*
 * Loads home screen data for one page from MainApi's bannerManageAll endpoint and passes it to the
 * view. api is obtained in onViewAttach, so getHomeData must run after the view attaches.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.HomeBean;
import com.lansatec.moudle.bean.Page;
import com.lansatec.view.interfaces.HomeFragmentView;

import okhttp3.RequestBody;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentView> {
    private MainApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MainApi.class);
    }

    public void getHomeData(int page, int size) {
        view.showLoading();
        // Only page and size go into the request body.
        Page pageBean = new Page(page, size);
        // The fully qualified name avoids a clash with the imported okhttp3.RequestBody.
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(pageBean);
        api.bannerManageAll(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<HomeBean>>(view) {
            @Override
            public void success(BaseData<HomeBean> object) {
                // The whole HomeBean is passed to the view in one callback.
                view.setData(object.data);
            }
        });
    }
}
