/*
 * Manages the user's shipping addresses through MineApi: getAddress lists them, setDefault changes
 * the default flag of one address, and deleteAddress removes one. The last two name the address by
 * id in a RequestSetDefaultAddress, built with two arguments for the flag change and with one for
 * deletion. A successful change is reported only through setDefaultSuccess or deleteSuccess, with
 * no data. Nothing here reloads the list after a change.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.ShippingAddressBean;
import com.lansatec.moudle.bean.requestBean.RequestSetDefaultAddress;
import com.lansatec.view.interfaces.MyAddressView;

import java.util.ArrayList;

public class MyAddressPresenter extends BasePresenter<MyAddressView> {
    private MineApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }

    @Override
    public void onStart() {

    }


    public void getAddress() {
        view.showLoading();
        api.getUserAddRessHttp(RequestBody.getRequestBody(""))
                .compose(new ResponseTransformer<BaseData<ArrayList<ShippingAddressBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<ShippingAddressBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<ShippingAddressBean>> baseData) {
                        view.setData(baseData.data);
                    }
                });
    }

    /**
     * The boolean is sent as a string flag: true becomes "1" and false becomes "0". For example,
     * setDefault("42", true) sends isDefault "1" with id "42".
     */
    public void setDefault(String id, boolean isCheck) {
        view.showLoading();
        String isDefault;
        if (isCheck) {
            isDefault = "1";
        } else {
            isDefault = "0";
        }
        // The arguments go flag first, then id, which is the reverse of this method's parameter
        // order.
        RequestSetDefaultAddress requestSetDefaultAddress = new RequestSetDefaultAddress(isDefault, id);
        api.updateIsDefault(RequestBody.getRequestBody(requestSetDefaultAddress))
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.setDefaultSuccess();
                    }
                });
    }

    public void deleteAddress(String id) {
        view.showLoading();
        // The one-argument constructor is given only the id; no default flag is supplied for
        // deletion.
        RequestSetDefaultAddress requestSetDefaultAddress = new RequestSetDefaultAddress(id);
        api.deleteAddressHttp(RequestBody.getRequestBody(requestSetDefaultAddress))
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                      view.deleteSuccess();
                    }
                });
    }
}
