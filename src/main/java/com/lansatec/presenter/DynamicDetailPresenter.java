/*
 * Drives a detail screen for one trend. It loads the detail, praises or unpraises the trend and
 * its discussions, follows or unfollows a user, and posts comments. onViewAttach must run first,
 * because it sets the HelpApi client and reads the stored UserBean that concern relies on. Every
 * action follows the same path: show loading, wrap the ids in a request bean, serialize it with
 * RequestBody.getRequestBody, send it through HelpApi, and compose it with a ResponseTransformer
 * built from bindToLifeCycle(). On success it calls one matching view callback. Only success is
 * overridden, so any other outcome is left to the ResponseSubscriber that is given the view.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.PreferencesHelper;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.HelpApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.DynamicDetailBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.requestBean.RequestConcern;
import com.lansatec.moudle.bean.requestBean.RequestDiscussPrise;
import com.lansatec.moudle.bean.requestBean.RequestDynamicCanclePrise;
import com.lansatec.moudle.bean.requestBean.RequestDynamicComment;
import com.lansatec.moudle.bean.requestBean.RequestDynamicPrise;
import com.lansatec.view.interfaces.DynamicDetailView;

public class DynamicDetailPresenter extends BasePresenter<DynamicDetailView> {
    /**
     * HelpApi client. It is null until onViewAttach assigns it, so every request method depends on
     * the view having been attached.
     */
    private HelpApi api;
    /**
     * Logged-in user, read from preferences at attach time. concern reads its userId as the
     * follower.
     */
    private UserBean userBean;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(HelpApi.class);
        userBean=PreferencesHelper.getData(UserBean.class);
    }

    /**
     * Fetches the trend detail and hands the DynamicDetailBean inside BaseData.data to
     * view.setData unchanged.
     */
    public void getData(String trendsId) {
        view.showLoading();
        // The praise request bean is reused here only to carry the trend id to queryTrendsDetail.
        RequestDynamicPrise requestDynamicPrise = new RequestDynamicPrise(trendsId);
        api.queryTrendsDetail(RequestBody.getRequestBody(requestDynamicPrise)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<DynamicDetailBean>>(view) {
                    @Override
                    public void success(BaseData<DynamicDetailBean> dynamicDetailBeanBaseData) {
                        view.setData(dynamicDetailBeanBaseData.data);

                    }
                });

    }

    /**
     * Praises the trend. The response body is not read; only a successful response triggers
     * priseSuccess.
     */
    public void prise(String trendsId) {
        view.showLoading();
        RequestDynamicPrise requestDynamicPrise = new RequestDynamicPrise(trendsId);
        api.updateTrendsIdPraise(RequestBody.getRequestBody(requestDynamicPrise)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.priseSuccess();

                    }
                });

    }

    /**
     * Undoes a praise using its own request bean type, then calls view.canclePrise.
     */
    public void canclePrise(String trendsId) {
        view.showLoading();
        RequestDynamicCanclePrise requestDynamicCanclePrise = new RequestDynamicCanclePrise(trendsId);
        api.cancleTrendsPraise(RequestBody.getRequestBody(requestDynamicCanclePrise)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.canclePrise();

                    }
                });
    }

    /**
     * Unfollows a user. RequestConcern is built from the followed id alone here, while concern
     * also passes the current user's id.
     */
    public void cancleConcern(String followUserId) {
        view.showLoading();
        RequestConcern requestConcern = new RequestConcern(followUserId);
        api.cancelFollow(RequestBody.getRequestBody(requestConcern)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.cancleConcernSuccess();

                    }
                });
    }

    public void concern(String followUserId) {
        view.showLoading();
        // The follow request carries both the cached user's id and the target id, so userBean must
        // have been loaded in onViewAttach.
        String userId = userBean.userId;
        RequestConcern requestConcern = new RequestConcern(userId,followUserId);
        api.followByMe(RequestBody.getRequestBody(requestConcern)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.concernSuucess();

                    }
                });
    }

    /**
     * Praises a single discussion by its id. cancleDiscussPrise sends the same RequestDiscussPrise
     * body to a different endpoint.
     */
    public void discussPrise(String id){
        view.showLoading();
        RequestDiscussPrise requestDiscussPrise = new RequestDiscussPrise(id);
        api.discussPraise(RequestBody.getRequestBody(requestDiscussPrise)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.discussPriseSuccess();

                    }
                });
    }


    public void cancleDiscussPrise(String id){
        view.showLoading();
        RequestDiscussPrise requestDiscussPrise = new RequestDiscussPrise(id);
        api.cancelDiscussPraise(RequestBody.getRequestBody(requestDiscussPrise)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.cancleDiscussPriseSuccess();

                    }
                });
    }
    /**
     * Posts a comment on a trend. The method takes content first, but RequestDynamicComment is
     * built as trendsId, discussId, content, so keep both orders in mind when changing either
     * signature.
     */
    public void comment(String content,String trendsId,String discussId){
        view.showLoading();
        RequestDynamicComment requestDynamicComment = new RequestDynamicComment(trendsId,discussId,content);
        api.addTrendsDiscuss(RequestBody.getRequestBody(requestDynamicComment)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.commentSuccess();
                    }
                });


    }
}
