/*
 * Loads the record list for one gift card and hands it to its view. getData sends the card id to
 * the getGiftCardBillList endpoint of MineApi, which must first be obtained in onViewAttach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.GiftCardRecordBean;
import com.lansatec.view.interfaces.GiftCardRecordView;

import java.util.HashMap;

public class GiftCardRecordPresenter extends BasePresenter<GiftCardRecordView> {
    private MineApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // api stays null until the view attaches, so getData must not run earlier.
        api = getApi(MineApi.class);
    }

    public void getData(String id) {
        view.showLoading();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The id is sent under the key id, exactly as the caller passed it.
        stringStringHashMap.put("id", id);
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(stringStringHashMap);
        api.getGiftCardBillList(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<GiftCardRecordBean>>(view) {
            @Override
            public void success(BaseData<GiftCardRecordBean> giftCardRecordBeanBaseData) {
                // Only the data part of the response reaches the view.
                view.setRecord(giftCardRecordBeanBaseData.data);
            }
        });
    }
}
