/*
 * Loads the area list and saves the user's home town. The EnterApi field set in onViewAttach
 * serves setHomeTown, while getAreas asks for a MainApi client on each call instead of storing it.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.EnterApi;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.AllCityBean;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.requestBean.RequestHomeTown;
import com.lansatec.view.interfaces.FillHometownView;

import java.util.ArrayList;

public class FillHometownPresenter extends BasePresenter<FillHometownView> {
    private EnterApi api;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(EnterApi.class);

    }

    public void getAreas() {
        view.showLoading();
        // The body is serialized from an empty string, so the request carries no parameters of its
        // own, and the returned AllCityBean list goes to setAreas.
        getApi(MainApi.class).GetAllCityHttp(RequestBody.getRequestBody("")).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<AllCityBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<AllCityBean>> baseData) {
                        view.setAreas(baseData.data);
                    }
                });
    }

    /**
     * province, city and area are sent together as given. The view's setSuccess runs only on a
     * successful response.
     */
    public void setHomeTown(String province, String city, String area) {
        RequestHomeTown requestHomeTown = new RequestHomeTown(province, city, area);
        api.settingHomeTownHttp(RequestBody.getRequestBody(requestHomeTown)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        view.setSuccess();
                    }
                });
    }
}
