/*
 * Loads one question's detail and lets the user thank an answerer, both through MainApi.
 * getQuestionDetail sends goods and question ids and passes the QuestionDetailBean to the view's
 * setDetail. thanks sends an answer id and signals success without passing any data. Each call
 * shows loading first and depends on api, which is set in onViewAttach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.QuestionDetailBean;
import com.lansatec.moudle.bean.requestBean.RequestQuestionDetail;
import com.lansatec.moudle.bean.requestBean.RequestThanksBean;
import com.lansatec.view.interfaces.QuestionDetailView;

public class QuestionDetailPresenter extends BasePresenter<QuestionDetailView> {
    private MainApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MainApi.class);
    }

    public void getQuestionDetail(String askAllId, String goodsId) {
        view.showLoading();
        // The constructor takes goodsId first and askAllId second, the reverse of this method's
        // parameter order. Passing them in the method's order would swap the two values in the
        // request.
        RequestQuestionDetail requestQuestionDetail = new RequestQuestionDetail(goodsId, askAllId);
        api.askAllListDetail(RequestBody.getRequestBody(requestQuestionDetail)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<QuestionDetailBean>>(view) {
            @Override
            public void success(BaseData<QuestionDetailBean> baseData) {
                view.setDetail(baseData.data);
            }
        });
    }

    public void thanks(String answerId) {
        view.showLoading();
        RequestThanksBean requestThanksBean = new RequestThanksBean(answerId);
        api.thankPeople(RequestBody.getRequestBody(requestThanksBean)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.thanksSuccess();
            }
        });
    }
}
