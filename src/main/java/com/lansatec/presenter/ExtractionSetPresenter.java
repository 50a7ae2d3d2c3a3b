/*
 * Submits a name and openid pair to MineApi's checkVerified endpoint and tells the view when the
 * server accepts it. The api client is created in onViewAttach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.requestBean.RequestExtractionSet;
import com.lansatec.view.interfaces.ExtractionSetView;

public class ExtractionSetPresenter extends BasePresenter<ExtractionSetView> {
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
     * Both values are wrapped in RequestExtractionSet unchanged. Only success reaches
     * renzhenSuccess; any other outcome is left to ResponseSubscriber.
     */
    public void renzhen(String name, String openid) {
        view.showLoading();
        RequestExtractionSet extractionSet = new RequestExtractionSet(name, openid);
        api.checkVerified(RequestBody.getRequestBody(extractionSet)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.renzhenSuccess();
                    }
                });

    }
}
