/*
 * Loads interaction messages of one type and lets the user follow or unfollow from that list. Each
 * method shows loading, builds a request bean, converts it with RequestBody.getRequestBody, and
 * calls MineApi composed with ResponseTransformer. It then reports back through an InteractView
 * callback. api and userBean are filled in onViewAttach, and concern reads userBean, so it must
 * run after attach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.PreferencesHelper;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.InteractBean;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.requestBean.RequestConcern;
import com.lansatec.moudle.bean.requestBean.RequestMessage;
import com.lansatec.view.interfaces.InteractView;

import java.util.ArrayList;

public class InteractPresenter extends BasePresenter<InteractView> {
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
     * 获取消息
     *
     * @param type 消息类型
     */
    public void getMessage(String type) {
        view.showLoading();
        // type is sent exactly as given inside RequestMessage; the presenter neither checks nor
        // maps it.
        RequestMessage requestMessage = new RequestMessage(type);
        api.queryMessageByTypeInteract(RequestBody.getRequestBody(requestMessage))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<InteractBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<InteractBean>> data) {
                        // The whole message list is forwarded in one call. No page or size is sent
                        // with this request.
                        view.setData(data.data);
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
        // Only followUserId is sent. The success callback takes no argument, so the view is not
        // told which user changed.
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

    /**
     * 关注
     *
     * @param followUserId
     */
    public void concern(String followUserId) {
        view.showLoading();
        // The follower id comes from the userBean loaded on attach. Before attach the field is
        // null and this line throws.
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

}
