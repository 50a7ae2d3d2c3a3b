/*
 * Handles posting a product review. uploadPictures sends the chosen images and returns their
 * server paths to the view through setImag. evaluate builds the review from the text, the checked
 * tags and an ImageBean list; it uploads nothing itself and sends whatever path each ImageBean
 * carries. The request always contains exactly one product, taken from the OrderEvaluateListBean.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.ToastMgr;
import com.luck.picture.lib.entity.LocalMedia;
import com.lansatec.R;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.ImageBean;
import com.lansatec.moudle.bean.OrderEvaluateListBean;
import com.lansatec.moudle.bean.requestBean.RequestEvaluateBean;
import com.lansatec.view.interfaces.OrderEvaluateView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class OrderEvaluatePresenter extends BasePresenter<OrderEvaluateView> {
    private MineApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);

    }



    public void uploadPictures(List<LocalMedia> selectList) {
        view.showLoading();
        // Each LocalMedia path becomes a File, and RequestBody.getRequestImgs turns the list into
        // multipart parts for generatepaths. An empty selection still sends a request, built from
        // an empty file list.
        ArrayList<File> files = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            File file = new File(localMedia.getPath());
            files.add(file);
        }
        List<MultipartBody.Part> requestImgs = RequestBody.getRequestImgs(files);
        api.generatepaths(requestImgs).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<String>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<String>> arrayListBaseData) {
                        view.setImag(arrayListBaseData.data);
                        // The toast text means "Upload succeeded!" and appears only after setImag
                        // has received the returned paths.
                        ToastMgr.show("上传成功!");
                    }
                });
    }

    public void evaluate(String content, OrderEvaluateListBean orderEvaluateListBean, ArrayList<ImageBean> dataList) {
        view.showLoading();
        RequestEvaluateBean requestEvaluateBean = new RequestEvaluateBean();

        // Collects the ids of checked discuss tags. For example, three tags with the first and
        // third checked give a two-element list. A null discuss list would throw a
        // NullPointerException here.
        ArrayList<String> productDiscussIds = new ArrayList<>();
        for (OrderEvaluateListBean.Discuss discuss : orderEvaluateListBean.discuss) {
            if (discuss.isCheck) {
                productDiscussIds.add(discuss.productDiscussId);
            }
        }

        // skip the "add picture" placeholder image
        ArrayList<String> pictures = new ArrayList<>();
        // For example, two uploaded images plus the placeholder make dataList three entries long,
        // and pictures ends with two paths.
        for (ImageBean imageBean : dataList) {
            if (R.mipmap.landupload != imageBean.id) {
                pictures.add(imageBean.path);
            }
        }


        requestEvaluateBean.orderNo = orderEvaluateListBean.orderSn;
        ArrayList<RequestEvaluateBean.Product> products = new ArrayList<>();
        // One Product built from the bean's orderProductId and productId carries the text,
        // pictures and tag ids; the outer request adds only orderSn as orderNo.
        RequestEvaluateBean.Product product = new RequestEvaluateBean.Product();
        product.fileImgUrl = pictures;
        product.discussWord = content;
        product.orderProductId = orderEvaluateListBean.orderProductId;
        product.productDiscussId = productDiscussIds;
        product.productId = orderEvaluateListBean.productId;
        products.add(product);
        requestEvaluateBean.product = products;

        api.evaluate(RequestBody.getRequestBody(requestEvaluateBean)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.evaluateSuccess();
                    }
                });
    }
}
