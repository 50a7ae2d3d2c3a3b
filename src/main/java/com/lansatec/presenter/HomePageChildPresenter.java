/*
 * Drives one child list of a user's home page: it loads that user's posts, fans and followed users
 * page by page, changes like and follow state, and deletes posts. Each public method builds a
 * request bean and turns it into a body with RequestBody.getRequestBody. It then calls a MineApi
 * endpoint, composes the call with a ResponseTransformer built from bindToLifeCycle(), and
 * forwards the result to the matching HomePageChildView callback. The api and userBean fields are
 * set in onViewAttach, so any request must come after the view is attached.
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
import com.lansatec.moudle.bean.HomePageDynamic;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.requestBean.RequestConcern;
import com.lansatec.moudle.bean.requestBean.RequestDeleteDy;
import com.lansatec.moudle.bean.requestBean.RequestDynamicCanclePrise;
import com.lansatec.moudle.bean.requestBean.RequestDynamicPrise;
import com.lansatec.moudle.bean.requestBean.RequestTraends;
import com.lansatec.view.interfaces.HomePageChildView;

import java.util.ArrayList;

public class HomePageChildPresenter extends BasePresenter<HomePageChildView> {
    /**
     * MineApi service obtained from getApi. It stays null until onViewAttach runs, so every
     * request method below depends on attach having happened.
     */
    private MineApi api;
    /**
     * User data read from PreferencesHelper on attach. Only concern reads it, taking userId as the
     * follower side of the request.
     */
    private UserBean userBean;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
        // Read once per attach, so a change to the stored user after this point is not seen here
        // until the view attaches again.
        userBean = PreferencesHelper.getData(UserBean.class);

    }

    /**
     * 获取动态信息
     *
     * @param userId
     * @param page
     * @param size
     */
    public void getDynamic(String userId, int page, int size, boolean isRefresh) {
        view.showLoading();
        RequestTraends requestTraends = new RequestTraends(userId, page, size);
        // ResponseTransformer wraps the transformer from bindToLifeCycle() before subscribing.
        // Every method below repeats this same chain shape with a different endpoint and callback.
        api.queryMyTrends(RequestBody.getRequestBody(requestTraends))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<HomePageDynamic>>(view) {
                    @Override
                    public void success(BaseData<HomePageDynamic> data) {
                        // isRefresh is not sent to the server. The callback captures it and hands
                        // it back with the page, so the view learns which kind of load this result
                        // answers.
                        view.setDynamic(data.data, isRefresh);
                    }
                });
    }

    /**
     * 取消点赞
     *
     * @param trendsId
     */
    public void canclePrise(String trendsId, int position) {
        view.showLoading();
        RequestDynamicCanclePrise requestDynamicCanclePrise = new RequestDynamicCanclePrise(trendsId);
        // Only the post id goes out. position stays local and is returned to the view on success,
        // e.g. unliking the post at position 3 ends in view.canclePrise(3).
        api.cancleTrendsPraise(RequestBody.getRequestBody(requestDynamicCanclePrise))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.canclePrise(position);
                    }
                });
    }

    /**
     * 点赞
     *
     * @param trendsId
     */
    public void prise(String trendsId, int position) {
        view.showLoading();
        RequestDynamicPrise requestDynamicPrise = new RequestDynamicPrise(trendsId);
        // Mirrors canclePrise with a different endpoint. The view is told only through
        // priseSuccess(position), and nothing from the response body is read.
        api.updateTrendsIdPraise(RequestBody.getRequestBody(requestDynamicPrise))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.priseSuccess(position);
                    }
                });
    }

    /**
     * 取消关注
     *
     * @param followUserId
     */
    public void cancleConcern(String followUserId, int position) {
        view.showLoading();
        // Unlike concern, the request carries only followUserId, built with the one-argument
        // RequestConcern constructor.
        RequestConcern requestConcern = new RequestConcern(followUserId);
        api.cancelFollow(RequestBody.getRequestBody(requestConcern))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.cancleConcernSuccess(position);
                    }
                });
    }

    /**
     * 关注
     *
     * @param followUserId
     */
    public void concern(String followUserId, int position) {
        view.showLoading();
        // Reads the field set in onViewAttach. Calling concern before the view is attached meets a
        // null userBean and throws NullPointerException.
        String userId = userBean.userId;
        RequestConcern requestConcern = new RequestConcern(userId, followUserId);
        api.followByMe(RequestBody.getRequestBody(requestConcern)).
                compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.concernSuucess(position);
                    }
                });
    }


    /**
     * 删除动态
     */
    public void deleteDongtai(ArrayList<String> trendsIds) {
        view.showLoading();
        // All ids in trendsIds travel in one request. On success the view gets a single callback
        // carrying no ids or position.
        RequestDeleteDy requestDeleteDy = new RequestDeleteDy(trendsIds);
        api.deleteTrends(RequestBody.getRequestBody(requestDeleteDy))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.deleteDongtaiSuccess();
                    }
                });
    }

    /**
     * 获取粉丝
     *
     * @param userId
     * @param page
     * @param size
     * @param isRefresh
     */
    public void getFans(String userId, int page, int size, boolean isRefresh) {
        // Reuses RequestTraends for paging, with the same userId, page and size shape as
        // getDynamic, but sent to a different endpoint.
        RequestTraends requestTraends = new RequestTraends(userId, page, size);
        api.queryMyFans(RequestBody.getRequestBody(requestTraends))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<FansBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<FansBean>> data) {
                        // The fan list arrives as an ArrayList inside BaseData and is passed on
                        // together with the unchanged isRefresh.
                        view.setFans(data.data, isRefresh);
                    }
                });
    }

    /**
     * 获取关注
     */
    public void getFollow(String userId, int page, int size, boolean isRefresh) {
        // Same request as getFans; only the endpoint and the view callback, setFollow, differ.
        RequestTraends requestTraends = new RequestTraends(userId, page, size);
        api.queryMyFollow(RequestBody.getRequestBody(requestTraends))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<FansBean>>>() {
                    @Override
                    public void success(BaseData<ArrayList<FansBean>> data) {
                        view.setFollow(data.data, isRefresh);
                    }
                });
    }

}
