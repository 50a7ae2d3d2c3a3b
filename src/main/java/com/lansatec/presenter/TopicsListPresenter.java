/*
 * Lists the posts of one topic page by page and lets the user like, unlike, follow and unfollow
 * from that list, all through HelpApi, reporting to a TopicsListView. onViewAttach sets up api and
 * reads the saved UserBean; every request method relies on api, and concern also relies on
 * userBean, so they must run after attach. Each request shows loading, then on success calls a
 * view method, passing back caller-supplied values such as a list position or the refresh flag.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.PreferencesHelper;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.HelpApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.TopicsListBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.requestBean.RequestConcern;
import com.lansatec.moudle.bean.requestBean.RequestDynamicCanclePrise;
import com.lansatec.moudle.bean.requestBean.RequestDynamicPrise;
import com.lansatec.moudle.bean.requestBean.RequestTopic;
import com.lansatec.view.interfaces.TopicsListView;

/**
 * 功能：帖子
 */

public class TopicsListPresenter extends BasePresenter<TopicsListView> {

    private HelpApi api;
    /**
     * Read once from stored preferences when the view attaches, so a change of user afterwards is
     * not seen until the next attach.
     */
    private UserBean userBean;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(HelpApi.class);
        userBean = PreferencesHelper.getData(UserBean.class);
    }


    /**
     * page and size go straight into RequestTopic; isRefresh is not sent but is held by the
     * callback and handed back with the data, so the view can tell a refresh from loading a
     * further page.
     */
    public void getData(String topicId, int page, int size, boolean isRefresh) {
        view.showLoading();
        RequestTopic requestTopic = new RequestTopic(topicId, page, size);
        api.queryTopicTrendsInfo(com.lansatec.constants.RequestBody.getRequestBody(requestTopic))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<TopicsListBean>>(view) {
                    @Override
                    public void success(BaseData<TopicsListBean> topicsListBeanBaseData) {
                        view.setData(topicsListBeanBaseData.data, isRefresh);
                    }

                });
    }

    /**
     * position is not sent; it is returned to priseSuccess so the view knows which item was liked.
     */
    public void prise(String trendsId, int position) {
        view.showLoading();
        RequestDynamicPrise requestDynamicPrise = new RequestDynamicPrise(trendsId);
        api.updateTrendsIdPraise(com.lansatec.constants.RequestBody.getRequestBody(requestDynamicPrise))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.priseSuccess(position);

                    }
                });
    }


    /**
     * Mirrors prise: trendsId goes to the server and position comes back through canclePrise.
     */
    public void canclePrise(String trendsId, int position) {
        view.showLoading();
        RequestDynamicCanclePrise requestDynamicCanclePrise = new RequestDynamicCanclePrise(trendsId);
        api.cancleTrendsPraise(com.lansatec.constants.RequestBody.getRequestBody(requestDynamicCanclePrise))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.canclePrise(position);
                    }
                });

    }

    /**
     * Only the followed user's id is sent here, while concern also sends the current user's id.
     */
    public void cancleConcern(String followUserId) {
        view.showLoading();
        RequestConcern requestConcern = new RequestConcern(followUserId);
        api.cancelFollow(com.lansatec.constants.RequestBody.getRequestBody(requestConcern))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.cancleConcernSuccess();
                    }
                });
    }

    public void concern(String followUserId) {
        view.showLoading();
        // The follower id comes from the UserBean read at attach time.
        String userId = userBean.userId;
        RequestConcern requestConcern = new RequestConcern(userId, followUserId);
        api.followByMe(com.lansatec.constants.RequestBody.getRequestBody(requestConcern))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.concernSuucess();
                    }
                });
    }
}
