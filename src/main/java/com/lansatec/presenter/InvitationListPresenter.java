/*
 * Loads the invitee list page by page from MineApi and passes each page, with the refresh flag, to
 * InvitationListView. onViewAttach sets api and reads a UserBean from preferences, while getData
 * uses only api.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.PreferencesHelper;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.InvitationBean;
import com.lansatec.moudle.bean.Page;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.view.interfaces.InvitationListView;

import java.util.ArrayList;

public class InvitationListPresenter extends BasePresenter<InvitationListView>{
    private MineApi api;
    private UserBean userBean;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
        userBean = PreferencesHelper.getData(UserBean.class);
    }

    /**
     * 获取列表
     */
    public void getData(int page, int size,  boolean isRefresh) {
        view.showLoading();
        // Only page and size go into the request body, e.g. page 1 and size 20. No user id is
        // added here.
        Page pager = new Page(page, size);
        api.getInviteeList(RequestBody.getRequestBody(pager))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<InvitationBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<InvitationBean>> data) {
                        // isRefresh is captured by the callback and returned untouched alongside
                        // the invitee list.
                        view.setData(data.data, isRefresh);
                    }
                });
    }


}
