/*
 * Sends the user's feedback text through MineApi and calls feedSuccess on the view once the server
 * accepts it. The api is set in onViewAttach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.requestBean.RequestFeedBack;
import com.lansatec.view.interfaces.FeedbackView;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    private MineApi api;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }

    /**
     * The content is not checked here, so whatever text the caller passes, including empty text,
     * is sent as given.
     */
    public void send(String content) {
        view.showLoading();
        RequestFeedBack feedBack = new RequestFeedBack(content);
        api.subMitContentHttp(RequestBody.getRequestBody(feedBack)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view){
                    @Override
                    public void success(BaseData baseData) {
                        view.feedSuccess();
                    }
                });
    }
}
