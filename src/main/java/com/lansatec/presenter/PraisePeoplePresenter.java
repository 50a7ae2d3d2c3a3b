/*
 * Lists the users who praised an item and lets the current user follow or unfollow them through
 * MineApi. getData wraps an id in RequestDynamicPrise and passes the returned FansBean list to the
 * view. concern and cancleConcern send RequestConcern bodies to followByMe and cancelFollow and
 * report success to the view. Both api and the stored UserBean are set in onViewAttach, so all
 * three requests need the view to be attached first.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.PreferencesHelper;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.FansBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.requestBean.RequestConcern;
import com.lansatec.moudle.bean.requestBean.RequestDynamicPrise;
import com.lansatec.view.interfaces.PraisePeopleView;

import java.util.ArrayList;

public class PraisePeoplePresenter extends BasePresenter<PraisePeopleView> {
    private MineApi api;
    private UserBean userBean;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
        // The user record is read once here, when the view attaches. concern later dereferences
        // its userId, so a null record would make concern throw.
        userBean = PreferencesHelper.getData(UserBean.class);

    }

    public void getData(String id) {
        view.showLoading();
        RequestDynamicPrise requestDynamicPrise = new RequestDynamicPrise(id);
        api.getAllPraise(RequestBody.getRequestBody(requestDynamicPrise)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<ArrayList<FansBean>>>(view) {
            @Override
            public void success(BaseData<ArrayList<FansBean>> baseData) {
                view.setData(baseData.data);
            }
        });
    }

    public void cancleConcern(String followUserId) {
        view.showLoading();
        // Unfollowing sends only the followed user's id, while concern below also sends the
        // current user's id.
        RequestConcern requestConcern = new RequestConcern(followUserId);
        api.cancelFollow(RequestBody.getRequestBody(requestConcern)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.cancleConcernSuccess();
            }
        });
    }

    public void concern(String followUserId) {
        view.showLoading();
        String userId = userBean.userId;
        RequestConcern requestConcern = new RequestConcern(userId, followUserId);
        api.followByMe(RequestBody.getRequestBody(requestConcern)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.concernSuucess();
            }
        });
    }
}
