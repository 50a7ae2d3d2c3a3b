/*
 * Supports an enterprise application form. uploadPictures turns selected images into server paths
 * for the view, and send submits a prepared RequestEnterPrise to the becomepartner endpoint. Both
 * calls use the MineApi set in onViewAttach, show loading first and pass only the success result
 * to the view.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.luck.picture.lib.entity.LocalMedia;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.requestBean.RequestEnterPrise;
import com.lansatec.view.interfaces.EnterpriseView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class EnterprisePresenter extends BasePresenter<EnterpriseView> {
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
        ArrayList<File> files = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            // Uses each media item's original path, unlike EditInfoPresenter, which uploads the
            // cut path.
            File file = new File(localMedia.getPath());
            files.add(file);
        }
        List<MultipartBody.Part> requestImgs = RequestBody.getRequestImgs(files);
        api.generatepaths(requestImgs).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<String>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<String>> baseData) {
                        // The server's list of path strings goes to the view unchanged.
                        view.setImag(baseData.data);
                    }
                });
    }

    /**
     * The caller builds the whole request bean, so this method only serializes and sends it.
     */
    public void send(RequestEnterPrise enterPrise) {
        view.showLoading();
        api.becomepartner(RequestBody.getRequestBody(enterPrise)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.sendSuccess();
                    }
                });
    }
}
