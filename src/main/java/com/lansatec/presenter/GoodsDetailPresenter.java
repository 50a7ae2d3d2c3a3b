/*
 * Backs a product detail screen: loading the product, its attributes, its specifications and
 * adding a chosen specification to the cart. Every method wraps the product id or cart entry in a
 * request bean, sends it through MainApi, and passes the result to a matching view callback.
 * Specification results come back with the two int flags the caller supplied, so the view can tell
 * which dialog asked for them. MainApi is fetched in onViewAttach, which must come before any
 * request.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.GoodsAttributesBean;
import com.lansatec.moudle.bean.GoodsDetailBean;
import com.lansatec.moudle.bean.GoodsDetailSpecBean;
import com.lansatec.moudle.bean.requestBean.RequestAddCar;
import com.lansatec.moudle.bean.requestBean.RequestGoodsDetail;
import com.lansatec.view.interfaces.GoodsDetailView;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {
    private MainApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MainApi.class);
    }

    public void getDetail(String id) {
        view.showLoading();
        RequestGoodsDetail requestGoodsDetail = new RequestGoodsDetail(id);
        // The fully qualified name is needed because okhttp3.RequestBody is imported under the
        // same simple name.
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(requestGoodsDetail);
        api.productDetail(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<GoodsDetailBean>>(view) {
            @Override
            public void success(BaseData<GoodsDetailBean> object) {
                view.setData(object.data);
            }
        });
    }

    public void getParameter(String id) {
        view.showLoading();
        RequestGoodsDetail requestGoodsDetail = new RequestGoodsDetail(id);
        // Same id-only request as getDetail, sent to a different endpoint.
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(requestGoodsDetail);
        api.queryProductAttribute(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<ArrayList<GoodsAttributesBean>>>(view) {
            @Override
            public void success(BaseData<ArrayList<GoodsAttributesBean>> object) {
                // The attribute list is given to the view for its parameter dialog.
                view.showParameterDialog(object.data);
            }
        });
    }


    /**
     * type and dialogType are not sent to the server; they are only passed back with the result.
     */
    public void getSpecification(String id, int type,int dialogType) {
        view.showLoading();
        RequestGoodsDetail requestGoodsDetail = new RequestGoodsDetail(id);
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(requestGoodsDetail);
        api.getSpecs(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<GoodsDetailSpecBean>>(view) {
            @Override
            public void success(BaseData<GoodsDetailSpecBean> object) {
                // The captured type and dialogType are returned unchanged alongside the
                // specification data.
                view.setDialogData(object.data, type,dialogType);
            }
        });
    }

    public void addCar(GoodsDetailSpecBean.SpecInfo specInfo, int count) {
        view.showLoading();
        // count is turned into a string by concatenation, so 3 becomes "3"; productId, spec1 and
        // dayanSpecId are read from specInfo, which must not be null.
        RequestAddCar requestAddCar = new RequestAddCar(specInfo.productId, count + "", specInfo.spec1, specInfo.dayanSpecId);
        RequestBody requestBody = com.lansatec.constants.RequestBody.getRequestBody(requestAddCar);
        api.addCartHttp(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.addCarSuccess();
            }
        });
    }
}
