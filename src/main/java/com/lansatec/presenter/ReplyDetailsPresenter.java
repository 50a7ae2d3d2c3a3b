/*
 * Backs the detail view of one comment through HelpApi. getData loads the Discuss for an id,
 * discussPrise and cancleDiscussPrise add or withdraw praise, and comment posts a reply. getData
 * and both praise calls wrap the same id in a RequestDiscussPrise, so one id serves for loading
 * and for praising. Each method shows loading first and reports to its own view callback, and api
 * is set in onViewAttach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.HelpApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.Discuss;
import com.lansatec.moudle.bean.requestBean.RequestDiscussPrise;
import com.lansatec.moudle.bean.requestBean.RequestDynamicComment;
import com.lansatec.view.interfaces.ReplyDetailsView;

public class ReplyDetailsPresenter extends BasePresenter<ReplyDetailsView> {
    private HelpApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(HelpApi.class);
    }

    public void getData(String id) {
        view.showLoading();
        RequestDiscussPrise requestDiscussPrise = new RequestDiscussPrise(id);
        api.queryDiscussDetail(RequestBody.getRequestBody(requestDiscussPrise)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<Discuss>>(view) {
            @Override
            public void success(BaseData<Discuss> baseData) {
                view.setData(baseData.data);
            }
        });
    }

    public void discussPrise(String id) {
        view.showLoading();
        RequestDiscussPrise requestDiscussPrise = new RequestDiscussPrise(id);
        api.discussPraise(RequestBody.getRequestBody(requestDiscussPrise)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.discussPriseSuccess();
            }
        });
    }

    /**
     * Builds exactly the same body as discussPrise; only the endpoint and the success callback
     * differ.
     */
    public void cancleDiscussPrise(String id) {
        view.showLoading();
        RequestDiscussPrise requestDiscussPrise = new RequestDiscussPrise(id);
        api.cancelDiscussPraise(RequestBody.getRequestBody(requestDiscussPrise)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.cancleDiscussPriseSuccess();
            }
        });
    }

    public void comment(String content, String trendsId, String discussId) {
        view.showLoading();
        // The constructor takes trendsId, discussId and content in that order, unlike this
        // method's content-first parameters, so the arguments are reordered here.
        RequestDynamicComment requestDynamicComment = new RequestDynamicComment(trendsId, discussId, content);
        api.addTrendsDiscuss(RequestBody.getRequestBody(requestDynamicComment)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.commentSuccess();
            }
        });
    }
}
