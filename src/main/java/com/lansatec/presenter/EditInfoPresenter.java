/*
 * Backs a profile editing screen. It fetches the user's info, uploads picked images to get their
 * server paths, and submits the updated profile through the MineApi set in onViewAttach.
 * uploadPictures hands the returned path list to the view with the caller's type. updateUserInfo
 * takes image URLs as plain strings, so the two calls are linked only through the view, not
 * through presenter state.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.luck.picture.lib.entity.LocalMedia;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.moudle.bean.requestBean.RequestUpdataInfo;
import com.lansatec.view.interfaces.EditInfoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class EditInfoPresenter extends BasePresenter<EditInfoView> {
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
     * isRefresh is not part of the request; it is only passed back to view.setData with the
     * result.
     */
    public void getUserInfo(boolean isRefresh) {
        view.showLoading();
        // The body is serialized from an empty string, so the request names no user itself.
        api.getUserInfo(RequestBody.getRequestBody("")).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<UserInfo>>(view) {
                    @Override
                    public void success(BaseData<UserInfo> userInfoBaseData) {
                        view.setData(userInfoBaseData.data,isRefresh);
                    }
                });
    }

    /**
     * type is never sent to the server. It is only echoed to view.setImag so the view can match
     * the returned paths to the call that produced them.
     */
    public void uploadPictures(List<LocalMedia> selectList, int type) {
        view.showLoading();
        ArrayList<File> files = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            // Each file comes from the item's cut path rather than its original path;
            // EnterprisePresenter uses getPath instead.
            File file = new File(localMedia.getCutPath());
            files.add(file);
        }
        // With an empty selectList the loop adds nothing, and an empty part list is still sent.
        List<MultipartBody.Part> requestImgs = RequestBody.getRequestImgs(files);
        api.generatepaths(requestImgs).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<String>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<String>> baseData) {
                        view.setImag(baseData.data,type);
                    }
                });
    }

    /**
     * All nine values are wrapped in RequestUpdataInfo as given. Only success reaches
     * updateSuccess.
     */
    public void updateUserInfo(String imgUrl, String name, String sex, String province, String city, String area, String birthDate, String personalityName, String personalImg) {
        view.showLoading();
        RequestUpdataInfo requestUpdataInfo = new RequestUpdataInfo(imgUrl, name, sex, province, city, area, birthDate, personalityName, personalImg);
        api.updateUserInfo(RequestBody.getRequestBody(requestUpdataInfo)).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.updateSuccess();
                    }
                });
    }

}
