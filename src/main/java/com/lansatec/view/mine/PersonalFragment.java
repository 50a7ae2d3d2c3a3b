/*
 * Collects two pictures and a typed number and submits them as one request. Tapping either image
 * opens a single-picture gallery with request code 1 or 2. onActivityResult hands the picks to
 * presenter.uploadPictures with that same code as the type, and the presenter answers through
 * setImag, which stores the first returned path and shows it. Submit proceeds only once both paths
 * and the number are set, and sendSuccess closes the host activity.
 */
package com.lansatec.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.ToastMgr;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lansatec.R;
import com.lansatec.moudle.bean.requestBean.PostPersonalfgBean;
import com.lansatec.presenter.PersonalPresenter;
import com.lansatec.view.interfaces.PersonalView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料
 */
public class PersonalFragment extends BaseFragment<PersonalView, PersonalPresenter> implements PersonalView {
    private static final String TAG = "PersonalFragment";
    @Bind(R.id.iv_add_zheng)
    ImageView ivAddZheng;
    /**
     * Set only by setImag for type 1; it stays empty until that upload returns, which blocks
     * submit.
     */
    private String pathZheng;
    @Bind(R.id.iv_add_fan)
    ImageView ivAddFan;
    /**
     * Set by setImag for any type other than 1.
     */
    private String pathFan;
    @Bind(R.id.et_inputNum)
    EditText etInputNum;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    public static PersonalFragment newInstance() {
        PersonalFragment fragment = new PersonalFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_personal;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter();
    }

    @OnClick({R.id.iv_add_zheng, R.id.iv_add_fan, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Both uploads must have returned a path before the number is checked at all.
                if (TextUtils.isEmpty(pathZheng) || TextUtils.isEmpty(pathFan)) {
                    ToastMgr.show("请上传图片!");
                    return;

                }
                String num = etInputNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    ToastMgr.show("请输入手机号码!");
                    return;

                }
                PostPersonalfgBean postPersonalfgBean = new PostPersonalfgBean();
                // The typed text goes into wechatNumber, pathFan into opposite and pathZheng into
                // positive.
                postPersonalfgBean.wechatNumber = num;
                postPersonalfgBean.opposite = pathFan;
                postPersonalfgBean.positive = pathZheng;
                presenter.send(postPersonalfgBean);
                break;
            case R.id.iv_add_zheng:
                // Request code 1 here and 2 below are what onActivityResult switches on to choose
                // the upload type.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(1);
                break;
            case R.id.iv_add_fan:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(2);
                break;
        }


    }

    /**
     * 获取相册中的图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult:PersonalFragment");
        // Cancelled picks are ignored, and request codes other than 1 or 2 match no case.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1:
                    presenter.uploadPictures(selectList, 1);
                    break;
                case 2:
                    presenter.uploadPictures(selectList, 2);
                    break;
            }
        }
    }

    @Override
    public void setImag(ArrayList<String> data, int type) {
        // A null or empty result keeps the previous path and picture.
        if (data == null || data.size() <= 0) {
            return;
        }
        if (1 == type) {
            pathZheng = data.get(0);
            Glide.with(getActivity())
                    .load(pathZheng)
                    .into(ivAddZheng);

        } else {
            // Any type other than 1 lands here and sets the second image.
            pathFan = data.get(0);
            Glide.with(getActivity())
                    .load(pathFan)
                    .into(ivAddFan);

        }
    }

    @Override
    public void sendSuccess() {
        ToastMgr.show("申请成功!");
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
