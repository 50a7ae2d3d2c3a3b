/*
 * Presenter for the article detail screen: it loads an article and lets the user comment on it,
 * like it, unlike it, collect it and uncollect it. Each action first shows loading on the view and
 * wraps its arguments in a request bean. It then turns that bean into an okhttp body through the
 * project's RequestBody helper and calls one MainApi endpoint. On success it calls one matching
 * view callback. The api field is set only in onViewAttach, so none of these methods may run
 * before the view is attached.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.AirtcleDetailBean;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.requestBean.RequestAirtcleDetail;
import com.lansatec.moudle.bean.requestBean.RequestAirtcleDetailCollect;
import com.lansatec.moudle.bean.requestBean.RequestAirtcleDetailZan;
import com.lansatec.moudle.bean.requestBean.RequestSendAirtcleComment;
import com.lansatec.view.interfaces.AirtcleDetailView;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class AirtcleDetailPresenter extends BasePresenter<AirtcleDetailView> {

    /**
     * Null until onViewAttach runs; every request method below dereferences it.
     */
    private MainApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MainApi.class);
    }

        //获取文章详情
        public void getDetail(String articleId, String productCode) {
            // Loading is shown before the request; on success the detail bean from the response's
            // data goes to view.setData.
            view.showLoading();
            RequestAirtcleDetail request = new RequestAirtcleDetail(articleId, productCode);
            // The project helper shares its simple name with the imported okhttp3.RequestBody, so
            // it must be written fully qualified here.
            RequestBody body = com.lansatec.constants.RequestBody.getRequestBody(request);
            // The transformer is built with bindToLifeCycle() and the subscriber is given the
            // view; only the success case is handled here.
            api.queryAndriodArticleDetail(body).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<AirtcleDetailBean>>(view) {
                @Override
                public void success(BaseData<AirtcleDetailBean> airtcleDetailBeanBaseData) {
                    view.setData(airtcleDetailBeanBaseData.data);
                }
            });
        }

        //发送文章评论
        public void sendComment(String articleId, String content) {
            // On success no response data is read; the view is only told to refreshUrl.
            view.showLoading();
            RequestSendAirtcleComment request = new RequestSendAirtcleComment(articleId, content);
            RequestBody body = com.lansatec.constants.RequestBody.getRequestBody(request);
            api.addArticleiddiscuss(body).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
                @Override
                public void success(BaseData baseData) {
                    view.refreshUrl();
                }
            });
        }

        //文章取消点赞
        public void canclePraise(String artitcleID) {
            // Unlike uses cancleArticlePraise and like uses updateArticlePraise; both send the
            // same RequestAirtcleDetailZan shape and differ only in endpoint and success callback.
            view.showLoading();
            RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(new RequestAirtcleDetailZan(artitcleID,artitcleID));
            api.cancleArticlePraise(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
                @Override
                public void success(BaseData baseData) {
                    view.canclePraiseSuccess();
                }
            });
        }

        //文章点赞
        public void Praise(String artitcleID) {
            view.showLoading();
            RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(new RequestAirtcleDetailZan(artitcleID,artitcleID));
            api.updateArticlePraise(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
                @Override
                public void success(BaseData baseData) {
                    view.praiseSuccess();
                }
            });
        }

        //文章取消收藏
        public void cancleCollect(String acticleId) {
            view.showLoading();
            // The uncollect request takes a list of ids, so the single id is wrapped in a
            // one-element list; for example, "42" becomes ["42"].
            ArrayList<String> ids = new ArrayList<>();
            ids.add(acticleId);
            RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(new RequestAirtcleDetailCollect(ids));
            api.deleteCollect(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
                @Override
                public void success(BaseData baseData) {
                    view.cancleCollectSuccess();
                }
            });
        }

        //文章收藏
        public void collect(String acticleId) {
            view.showLoading();
            // Collecting passes the bare id to a different RequestAirtcleDetailCollect
            // constructor, while cancleCollect sends a list.
            RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(new RequestAirtcleDetailCollect(acticleId));
            api.addCollect(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
                @Override
                public void success(BaseData baseData) {
                    view.collectSuccess();
                }
            });
        }

}
