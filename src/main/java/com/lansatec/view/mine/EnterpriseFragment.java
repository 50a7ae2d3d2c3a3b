/*
 * Collects an enterprise application: a business licence image uploaded through the presenter,
 * plus an optional WeChat number. onActivityResult passes the picked image to uploadPictures, and
 * setImag stores the returned URL in path and shows it. Submit sends path together with the
 * number. After sendSuccess the hosting activity finishes.
 */
package com.lansatec.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.ToastMgr;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lansatec.R;
import com.lansatec.moudle.bean.requestBean.RequestEnterPrise;
import com.lansatec.presenter.EnterprisePresenter;
import com.lansatec.view.interfaces.EnterpriseView;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseFragment extends BaseFragment<EnterpriseView, EnterprisePresenter> implements EnterpriseView {

    @Bind(R.id.iv_add_ZhiZhao)
    ImageView ivAddZhiZhao;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.et_inputNum)
    EditText etInputNum;
    /**
     * URL of the uploaded licence image. Only setImag sets it, and submit refuses to send while it
     * is empty.
     */
    private String path;

    /**
     * The bundle is empty; the fragment reads no arguments.
     */
    public static EnterpriseFragment newInstance() {
        EnterpriseFragment fragment = new EnterpriseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_enter_prise;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }


    @Override
    protected EnterprisePresenter createPresenter() {
        return new EnterprisePresenter();
    }

    /**
     * Binds the fields after the base class inflates the view. onDestroyView unbinds and nulls
     * them, so they must not be used after the view is destroyed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_add_ZhiZhao, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_ZhiZhao:
                // Request code 1 is what onActivityResult checks before uploading: one compressed
                // image, with no crop.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(1);
                break;
            case R.id.btn_submit:
                // Blocks submission until an upload has returned a URL; picking an image alone is
                // not enough.
                if (TextUtils.isEmpty(path)) {
                    ToastMgr.show("请上传图片!");
                    return;
                }
                RequestEnterPrise requestEnterPrise = new RequestEnterPrise();
                requestEnterPrise.businessLicense = path;
                // The WeChat number is not checked and may be sent empty.
                requestEnterPrise.wechatNumber = etInputNum.getText().toString();
                presenter.send(requestEnterPrise);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves path unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1:
                    presenter.uploadPictures(selectList);
                    break;
            }
        }
    }

    @Override
    public void setImag(ArrayList<String> data) {
        // Only the first returned URL is kept, and an empty result keeps the previous path.
        if (data != null && data.size() > 0) {
            path = data.get(0);
            Glide.with(getActivity()).load(path).into(ivAddZhiZhao);
        }
    }

    @Override
    public void sendSuccess() {
        ToastMgr.show("申请成功!");
        // Closes the hosting activity, not just this fragment.
        getActivity().finish();
    }
}
