/*
 * Loads reviews for one goods item and praises single reviews through MainApi. getEvaluate fetches
 * the review summary into setData, and getThisTagEvaluate fetches the review list for one type
 * into setEvaluateLists. discussPraise praises one review by its id. The api field is set in
 * onViewAttach, so each of these calls must run after the view is attached.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.EvaluateBean;
import com.lansatec.moudle.bean.EvaluateGoodsBean;
import com.lansatec.moudle.bean.requestBean.RequestAirtcleDetail;
import com.lansatec.moudle.bean.requestBean.RequestEvaluate;
import com.lansatec.moudle.bean.requestBean.RequestEvaluatePrase;
import com.lansatec.view.interfaces.EvaluateGoodsView;

import java.util.ArrayList;

public class EvaluateGoodsPresenter extends BasePresenter<EvaluateGoodsView> {
    private MainApi api;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();

        api = getApi(MainApi.class);
    }

    public void getEvaluate(String goodsId) {
        // RequestAirtcleDetail is reused here only to carry the goods id.
        RequestAirtcleDetail airtcleDetail = new RequestAirtcleDetail(goodsId);
        api.queryByDiscuss(RequestBody.getRequestBody(airtcleDetail))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<EvaluateGoodsBean>>(view) {
                    @Override
                    public void success(BaseData<EvaluateGoodsBean> evaluateGoodsBeanBaseData) {
                        view.setData(evaluateGoodsBeanBaseData.data);
                    }
                });
    }

    /**
     * Parameters come in as type then goodsId, but RequestEvaluate is built with goodsId first.
     */
    public void getThisTagEvaluate(String type, String goodsId) {
        view.showLoading();
        RequestEvaluate requestEvaluate = new RequestEvaluate(goodsId, type);
        api.queryDiscussByType(RequestBody.getRequestBody(requestEvaluate))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<EvaluateBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<EvaluateBean>> evaluateBeanBaseData) {
                        // The list is passed on without paging or merging; replacing or appending
                        // is up to the view.
                        view.setEvaluateLists(evaluateBeanBaseData.data);
                    }
                });
    }

    /**
     * Only the success callback is reported. No updated praise data is returned to the view.
     */
    public void discussPraise(String discussId) {
        view.showLoading();
        RequestEvaluatePrase requestEvaluatePrase = new RequestEvaluatePrase(discussId);
        api.discussPraise(RequestBody.getRequestBody(requestEvaluatePrase)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.praiseSucces();

                    }
                });

    }
}
