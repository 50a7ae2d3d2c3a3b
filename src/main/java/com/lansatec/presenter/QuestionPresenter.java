/*
 * Drives a product's question page through MainApi with three independent requests. getQuestion
 * loads the questions for a goods id, getQuestionList loads the quick-question choices for a
 * dialog, and sendQuestion posts the text of a new question. Each one shows loading and builds its
 * body with the project's RequestBody helper. On success it calls one view method: setData,
 * setQuestionDialog or sendSuccess. api is set in onViewAttach, so none of them may run before the
 * view is attached.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.GoodsQuestionBean;
import com.lansatec.moudle.bean.QueryQuickBean;
import com.lansatec.moudle.bean.requestBean.RequestEvaluate;
import com.lansatec.moudle.bean.requestBean.RequestQuestion;
import com.lansatec.view.interfaces.QuestionView;

import java.util.ArrayList;

public class QuestionPresenter extends BasePresenter<QuestionView> {

    private MainApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MainApi.class);
    }

    public void getQuestion(String goodsId) {
        view.showLoading();
        RequestEvaluate requestEvaluate = new RequestEvaluate(goodsId);
        api.getAskAllListResponse(RequestBody.getRequestBody(requestEvaluate)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<GoodsQuestionBean>>(view) {
            @Override
            public void success(BaseData<GoodsQuestionBean> baseData) {
                view.setData(baseData.data);
            }
        });
    }

    public void getQuestionList() {
        view.showLoading();
        // This request takes no parameters, so a bare Object is serialized as the body instead of
        // a request bean.
        api.queryQuickQuestion(RequestBody.getRequestBody(new Object())).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<ArrayList<QueryQuickBean>>>(view) {
            @Override
            public void success(BaseData<ArrayList<QueryQuickBean>> arrayListBaseData) {
                view.setQuestionDialog(arrayListBaseData.data);
            }
        });
    }

    public void sendQuestion(String goodsId, String text) {
        view.showLoading();
        RequestQuestion requestQuestion = new RequestQuestion(goodsId, text);
        // Only success is reported; the view gets no data back and must refresh the list itself if
        // it wants to show the new question.
        api.askQuestions(RequestBody.getRequestBody(requestQuestion)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.sendSuccess();
            }
        });
    }
}
