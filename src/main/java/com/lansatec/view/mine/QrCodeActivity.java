/*
 * Screen that shows a QR code image and shares it. init sizes a spacer view to the status bar
 * height and then asks the presenter for data. setData loads the first item's image URL into
 * iv_pic and keeps it in imgUrl. Tapping share asks the presenter for user info, and setUserInfo
 * then builds the share sheet from that info plus the stored imgUrl; if setData has not yet
 * delivered a non-empty list, imgUrl is still null when sharing.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.DisplayUtil;
import com.lansatec.R;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.moudle.bean.requestBean.RequestQrCode;
import com.lansatec.presenter.QrCodePresenter;
import com.lansatec.view.interfaces.QrCodeView;

import java.util.ArrayList;

public class QrCodeActivity extends BaseActivity<QrCodeView, QrCodePresenter> implements QrCodeView {

    @Bind(R.id.tv_invite)
    TextView tv_invite;
    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.view)
    View view;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, QrCodeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_qr_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // size the placeholder view to the status bar height
        final int statusBarHeight = DisplayUtil.initStatusBar(this);
        // Reusing the existing layout params keeps the width and other settings from the layout
        // file; only the height changes, to the pixel value that DisplayUtil.initStatusBar
        // returned.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = statusBarHeight;
        view.setLayoutParams(params);
        initView();
        // The fetch starts after the views are sized, and its result comes back through setData.
        presenter.getData();
    }

    private void initView() {
    }

    @Override
    protected QrCodePresenter createPresenter() {
        return new QrCodePresenter();
    }

    /**
     * Set only by setData and read by setUserInfo; it carries the QR image URL between the two
     * presenter callbacks.
     */
    private String imgUrl;

    @Override
    public void setData(ArrayList<RequestQrCode> data) {
        // A null or empty list leaves the previous image and imgUrl unchanged; only the first
        // entry is used, so a list of three codes shows data.get(0).
        if (data != null && data.size() > 0) {
            RequestQrCode qrCode = data.get(0);
            imgUrl = qrCode.imgUrl;
            Glide.with(this).load(imgUrl).into(iv_pic);
        }
    }

    @Override
    public void setUserInfo(UserInfo data) {
        // Arrives after the share button's getUserInfo request, so sharing is a two-step round
        // trip through the presenter.
        showShare(imgUrl, data);
    }

    @OnClick({R.id.iv_back, R.id.tv_invite, R.id.iv_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite:
                startActivity(InvitationListActivity.getLaunchIntent(this));
                break;
            case R.id.iv_share:
                // Share does not open the sheet here; it waits for the presenter to call
                // setUserInfo.
                presenter.getUserInfo();
                break;
        }
    }

    private void showShare(String imgUrl, UserInfo data) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(data.userName);
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://mob.com");
        // text是分享文本
        oks.setText("邀请您进入大雁网,点击立得888元红包");
        //分享网络图片
        oks.setImageUrl(data.headPortraitUrl);
        // url是二维码图片地址
        oks.setUrl(imgUrl);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // The title and picture come from the user record, while the link target is the QR image
        // URL.
        oks.show(this);
    }
}
