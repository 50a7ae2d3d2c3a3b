/*
 * Submits a new shipping address. newAddress packs the form fields into a RequestNewAddress, posts
 * it with MineApi.addRessHttp once the view is attached, and calls newAddressSuccess on success.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.requestBean.RequestNewAddress;
import com.lansatec.view.interfaces.NewAddressView;

import okhttp3.RequestBody;

public class NewAddressPresenter extends BasePresenter<NewAddressView> {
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
     * isDefaultAddress is an int flag passed through untouched. No field is checked here, so empty
     * strings reach the request as given.
     */
    public void newAddress(String name, String phone, String province, String city, String area, String address, int isDefaultAddress) {
        view.showLoading();
        RequestNewAddress requestNewAddress = new RequestNewAddress(name, phone, province, city, area, address, isDefaultAddress);
        // Written with the fully qualified name because okhttp3.RequestBody is imported under the
        // same simple name.
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(requestNewAddress);
        api.addRessHttp(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.newAddressSuccess();
                    }
                });
    }
}
