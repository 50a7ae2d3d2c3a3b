/*
 * Drives a gift-card screen: checking the user's bound phone, requesting and submitting a
 * verification code to bind a phone, listing gift cards, and binding a card by number. Each
 * request method shows loading, turns its parameters into a body with RequestBody.getRequestBody,
 * calls a MineApi endpoint, and hands the unwrapped data to the view on success. The api field is
 * set only in onViewAttach, so the view must be attached before any request method is called.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.ToastMgr;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.moudle.bean.GiftCardBean;
import com.lansatec.moudle.bean.requestBean.RequestGetLoginCode;
import com.lansatec.view.interfaces.GiftCardView;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftCardPresenter extends BasePresenter<GiftCardView> {
    /**
     * Obtained from getApi in onViewAttach and null before that.
     */
    private MineApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }

    public void checkUserPhone() {
        view.showLoading();
        // The endpoint needs no fields, so a bare Object is passed as the body.
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(new Object());
        // Only success is overridden here; any other outcome is left to ResponseSubscriber, which
        // is given the view.
        api.checkUserPhone(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<String>>(view) {
            @Override
            public void success(BaseData<String> object) {
                // The string carried in data is passed straight to the view as the bound-phone
                // result.
                view.showBindPhone(object.data);
            }
        });
    }

    public void getCode(String phone) {
        view.showLoading();
        RequestGetLoginCode requestGetLoginCode = new RequestGetLoginCode(phone, "2");
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(requestGetLoginCode);
        api.GetCode(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<CodeBean>>(view) {
            @Override
            public void success(BaseData<CodeBean> object) {
            }
        });
    }

    public void bindCode(String phone, String code) {
        view.showLoading();
        // The map keys are the field names sent to bindingPhone, so changing them changes the
        // request the server receives.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("phoneNumber", phone);
        stringStringHashMap.put("veryCode", code);
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(stringStringHashMap);
        api.bindingPhone(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.bindSuccess();
            }
        });
    }

    public void getGiftCard() {
        view.showLoading();
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(new Object());
        api.getGiftCardList(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<ArrayList<GiftCardBean>>>(view) {
            @Override
            public void success(BaseData<ArrayList<GiftCardBean>> object) {
                view.setData(object.data);
            }
        });

    }


    public void bindCard(String text) {
        view.showLoading();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The card number is sent as given, under the key cardNumber, with no trimming or checks
        // here.
        stringStringHashMap.put("cardNumber", text);
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(stringStringHashMap);
        api.bindingGiftCard(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData object) {
                // Shows a confirmation toast and then asks the view to refresh so the newly bound
                // card can appear.
                ToastMgr.show("绑定成功!");
                view.refushData();

            }
        });
    }
}
