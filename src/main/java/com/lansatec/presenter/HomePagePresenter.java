/*
 * Loads profile data for a home page, either the current user's or another user's, and follows or
 * unfollows the user shown. Each method shows loading, sends a body built through
 * RequestBody.getRequestBody to MineApi, and composes it with ResponseTransformer. It then reports
 * back through a HomePageView callback. onViewAttach sets api, which every method needs, and
 * userBean, which concern needs.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.PreferencesHelper;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.moudle.bean.requestBean.RequestConcern;
import com.lansatec.moudle.bean.requestBean.RequestHomePage;
import com.lansatec.view.interfaces.HomePageView;

public class HomePagePresenter extends BasePresenter<HomePageView> {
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
     * 获取用户信息
     */
    public void getUserInfo() {
        view.showLoading();
        // No user id is sent here, in contrast to getOtherInfo. This result goes to setData, while
        // getOtherInfo's goes to setOtherData.
        api.getUserInfo(RequestBody.getRequestBody(""))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<UserInfo>>(view) {
                    @Override
                    public void success(BaseData<UserInfo> userInfoBaseData) {
                        view.setData(userInfoBaseData.data);
                    }
                });
    }

    /**
     * 获取他人个人信息
     */
    public void getOtherInfo(String userId) {
        view.showLoading();
        // The target userId is wrapped in RequestHomePage, the only request in this class built
        // from that bean.
        RequestHomePage requestHomePage = new RequestHomePage(userId);
        api.getOtherUserInfo(RequestBody.getRequestBody(requestHomePage))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<UserInfo>>(view) {
                    @Override
                    public void success(BaseData<UserInfo> userInfoBaseData) {
                        view.setOtherData(userInfoBaseData.data);
                    }
                });
    }

    /**
     * 关注
     *
     * @param followUserId
     */
    public void concern(String followUserId) {
        view.showLoading();
        // userId comes from the preferences copy loaded on attach, which makes this user the
        // follower and followUserId the one followed. Before attach, userBean is null and this
        // line throws.
        String userId = userBean.userId;
        RequestConcern requestConcern = new RequestConcern(userId, followUserId);
        api.followByMe(RequestBody.getRequestBody(requestConcern)).
                compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.concernSuucess();
                    }
                });
    }

    /**
     * 取消关注
     *
     * @param followUserId
     */
    public void cancleConcern(String followUserId) {
        view.showLoading();
        // Only followUserId is sent, through the one-argument RequestConcern constructor. The
        // success callback passes no arguments to the view.
        RequestConcern requestConcern = new RequestConcern(followUserId);
        api.cancelFollow(RequestBody.getRequestBody(requestConcern))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.cancleConcernSuccess();
                    }
                });
    }
}
