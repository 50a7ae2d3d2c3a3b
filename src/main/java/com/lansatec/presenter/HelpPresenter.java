/*
 * Backs a community feed: paged loading, liking and unliking posts, and following or unfollowing
 * users through HelpApi. onViewAttach obtains the api and reads the stored UserBean once. concern
 * depends on that stored user, and like callbacks return the list position so the view can update
 * that item.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.PreferencesHelper;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.HelpApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.CommunityBean;
import com.lansatec.moudle.bean.Page;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.requestBean.RequestConcern;
import com.lansatec.moudle.bean.requestBean.RequestDynamicCanclePrise;
import com.lansatec.moudle.bean.requestBean.RequestDynamicPrise;
import com.lansatec.view.interfaces.HelpView;

public class HelpPresenter extends BasePresenter<HelpView> {
    private HelpApi api;
    /**
     * Read once from PreferencesHelper when the view attaches; it is not reloaded if the stored
     * user changes later.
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
     * isrefresh is final so the anonymous subscriber can pass it back with the page.
     */
    public void getData(int page, int size, final boolean isrefresh) {
        view.showLoading();
        Page pages = new Page(page, size);
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(pages);
        api.queryTodayHome(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<CommunityBean>>(view) {
            @Override
            public void success(BaseData<CommunityBean> object) {
                view.setData(object.data, isrefresh);
            }
        });
    }

    /**
     * position is not sent to the server; it only tells the view which item the like applies to.
     */
    public void prise(String trendsId, final int position) {
        view.showLoading();
        RequestDynamicPrise requestDynamicPrise = new RequestDynamicPrise(trendsId);
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(requestDynamicPrise);
        api.updateTrendsIdPraise(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData object) {
                // Called only after the server accepts the like, so the view changes no state if
                // the request fails.
                view.priseSuccess(position);
            }
        });
    }

    /**
     * Mirrors prise with a different request bean and endpoint, returning the same position.
     */
    public void canclePrise(String trendsId, final int position) {
        view.showLoading();
        RequestDynamicCanclePrise requestDynamicCanclePrise = new RequestDynamicCanclePrise(trendsId);
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(requestDynamicCanclePrise);
        api.cancleTrendsPraise(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData object) {
                view.canclePrise(position);
            }
        });
    }

    public void cancleConcern(String followUserId) {
        view.showLoading();
        // Unfollowing sends only the followed user's id, with no id for the current user.
        RequestConcern requestConcern = new RequestConcern(followUserId);
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(requestConcern);
        api.cancelFollow(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData object) {
                view.cancleConcernSuccess();
            }
        });
    }

    public void concern(String followUserId) {
        view.showLoading();
        // Reads userId from the UserBean loaded at attach time; if no user was stored, userBean is
        // null and this line throws.
        String userId = userBean.userId;
        // Unlike cancleConcern, following sends both the current user's id and the followed user's
        // id.
        RequestConcern requestConcern = new RequestConcern(userId, followUserId);
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(requestConcern);
        api.followByMe(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData object) {
                view.concernSuucess();
            }
        });
    }
}
