/*
 * Loads, edits and deletes one shipping address through MineApi, which onViewAttach creates and
 * each method then uses. Each call shows loading, serializes a request bean with
 * RequestBody.getRequestBody, and composes the call with a ResponseTransformer built from
 * bindToLifeCycle(). It then reports success through one view callback: setData, updataSuccess or
 * deleteSuccess.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.ShippingAddressBean;
import com.lansatec.moudle.bean.requestBean.RequestNewAddress;
import com.lansatec.moudle.bean.requestBean.RequestSetDefaultAddress;
import com.lansatec.view.interfaces.EditAddressView;

public class EditAddressPresenter extends BasePresenter<EditAddressView> {
    private MineApi api;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }

    public void getData(String addressId) {
        view.showLoading();
        // RequestSetDefaultAddress is used here only to carry the address id, and deleteAddress
        // reuses it the same way.
        RequestSetDefaultAddress requestSetDefaultAddress = new RequestSetDefaultAddress(addressId);
        api.queryByPhoneAndAddressId(RequestBody.getRequestBody(requestSetDefaultAddress)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ShippingAddressBean>>(view) {
                    @Override
                    public void success(BaseData<ShippingAddressBean> shippingAddressBeanBaseData) {
                        view.setData(shippingAddressBeanBaseData.data);
                    }
                });
    }

    /**
     * isDefault and addressId go into RequestNewAddress together with the form fields. The update
     * endpoint therefore receives the same request type used for an address, with the id saying
     * which one to change.
     */
    public void editAddress(String name, String phone, String province, String city, String area, String address,int isDefault,String addressId) {
        view.showLoading();
        RequestNewAddress requestNewAddress = new RequestNewAddress(name, phone, province, city, area, address,isDefault,addressId);
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(requestNewAddress);
        api.updateAddressHttp(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.updataSuccess();
            }
        });
    }

    public void deleteAddress(String addressId) {
        view.showLoading();
        RequestSetDefaultAddress requestSetDefaultAddress = new RequestSetDefaultAddress(addressId);
        api.deleteAddressHttp(RequestBody.getRequestBody(requestSetDefaultAddress)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        view.deleteSuccess();
                    }
                });

    }
}
