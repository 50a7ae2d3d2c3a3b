/*
 * Publishes a post with optional pictures through MineApi in two stages. uploadPictures sends the
 * picked media as multipart files and hands the returned strings to the view. send then posts the
 * text, a picture list, an address and a type to addTrends. A fixed toast is shown after each
 * successful upload. Each request shows loading first, and api is set in onViewAttach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.ToastMgr;
import com.luck.picture.lib.entity.LocalMedia;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.requestBean.RequestSend;
import com.lansatec.view.interfaces.SendView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class SendPresenter extends BasePresenter<SendView> {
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
            files.add(new File(localMedia.getPath()));
        }
        List<MultipartBody.Part> requestImgs = RequestBody.getRequestImgs(files);
        api.generatepaths(requestImgs).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<ArrayList<String>>>(view) {
            @Override
            public void success(BaseData<ArrayList<String>> baseData) {
                view.setImag(baseData.data);
                ToastMgr.show("上传成功!");
            }
        });
    }

    public void send(String word, ArrayList<String> pics, String address, int type) {
        view.showLoading();
        // The last constructor argument is always the literal "0". The other arguments go in type,
        // address, pics, word order, which differs from this method's parameter order.
        RequestSend requestSend = new RequestSend(type, address, pics, word, "0");
        api.addTrends(RequestBody.getRequestBody(requestSend)).compose(new ResponseTransformer<>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                view.sendSuccess();
            }
        });
    }
}
