/*
 * Backs a personal-partner form through MineApi. uploadPictures turns the picked media into files,
 * sends them as multipart parts and gives the returned strings to the view. send posts a
 * PostPersonalfgBean as a request body and reports success to the view. Each request first asks
 * the view to show loading and hands the view to ResponseSubscriber. The api field is set only in
 * onViewAttach, so neither request may start before the view is attached.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.luck.picture.lib.entity.LocalMedia;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.requestBean.PostPersonalfgBean;
import com.lansatec.view.interfaces.PersonalView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class PersonalPresenter extends BasePresenter<PersonalView> {


    private MineApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }

    public void uploadPictures(List<LocalMedia> selectList, int type) {
        view.showLoading();
        ArrayList<File> files = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            files.add(new File(localMedia.getPath()));
        }
        List<MultipartBody.Part> requestImgs = RequestBody.getRequestImgs(files);
        // The type argument is not sent to the server; it is captured here and handed back with
        // the result. For example, uploads started with type 1 and type 2 come back tagged 1 and
        // 2.
        api.generatepaths(requestImgs).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<ArrayList<String>>>(view) {
            @Override
            public void success(BaseData<ArrayList<String>> baseData) {
                view.setImag(baseData.data, type);
            }
        });
    }

    public void send(PostPersonalfgBean postPersonalfgBean) {
        view.showLoading();
        api.becomepersonalpartner(RequestBody.getRequestBody(postPersonalfgBean)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.sendSuccess();
            }
        });
    }
}
