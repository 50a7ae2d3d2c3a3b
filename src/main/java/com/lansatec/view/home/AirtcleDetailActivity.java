/*
 * Shows one article in a WebView, given an article id and a product id in the launch intent. init
 * sets up the nav bar with a share button and the comment field, then asks the presenter for the
 * detail. setData stores the returned bean, sets the like and collect icons, and loads the article
 * URL. Icon taps toggle like or collect through the presenter, and the success callbacks update
 * the stored bean and icon without reloading. A successful comment reloads the page.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.lansatec.R;
import com.lansatec.moudle.bean.AirtcleDetailBean;
import com.lansatec.presenter.AirtcleDetailPresenter;
import com.lansatec.view.interfaces.AirtcleDetailView;
import com.lansatec.widget.NavBar;

public class AirtcleDetailActivity extends BaseActivity<AirtcleDetailView, AirtcleDetailPresenter>
        implements AirtcleDetailView {


    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.wv_webView)
    WebView wvWebView;
    @Bind(R.id.et_send)
    EditText etSend;
    @Bind(R.id.iv_zan)
    ImageView ivZan;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    private String id;
    private String productId;
    /**
     * Stays null until setData runs; clicks and sharing do nothing until then.
     */
    private AirtcleDetailBean airtcleDetailBean;

    public static Intent getLaunchIntent(Context context, String id, String productId) {
        Intent intent = new Intent(context, AirtcleDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("productId", productId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_airtcle_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        productId = getIntent().getStringExtra("productId");
        nav_bar.showBack();
        nav_bar.setTitle("资讯详情");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        // The share icon on the right of the nav bar opens the share dialog.
        nav_bar.showRightIcon(R.mipmap.fenxiang_orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showShare();
            }
        });
        initEdit();
        presenter.getDetail(id, productId);
    }

    private void initEdit() {
        etSend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                // Returns true only for the keyboard's send action, which marks it as handled;
                // other actions return false and keep their default behaviour.
                boolean flag = false;
                switch (actionId) {


                    case EditorInfo.IME_ACTION_SEND:

                        String content = etSend.getText().toString();
                        // Empty input only shows a toast and sends no request.
                        if (TextUtils.isEmpty(content)) {
                            ToastMgr.show("请输入评论!");
                        } else {
                            presenter.sendComment(id, content);
                        }
                        flag = true;
                        break;

                    default:

                        break;
                }
                return flag;

            }
        });
    }


    @Override
    protected AirtcleDetailPresenter createPresenter() {
        return new AirtcleDetailPresenter();
    }

    @Override
    public void setData(AirtcleDetailBean data) {

        airtcleDetailBean = data;
        // Like status "1" shows the liked icon. Collect status is read the other way round: "0"
        // means collected, which matches collectSuccess setting "0" and cancleCollectSuccess
        // setting "1".
        ivZan.setImageResource("1".equals(data.praiseStatus) ? R.mipmap.zan2 : R.mipmap.zan2_false);
        ivCollect.setImageResource("0".equals(data.collectStatus) ? R.mipmap.shoucangliang : R.mipmap.shoucang_false);
        settingWebView(data.murl);
    }

    @Override
    public void refreshUrl() {

        ToastMgr.show("评论成功!");
        if (airtcleDetailBean != null) {
            // Reloads the article URL after a successful comment; skipped if no detail has loaded
            // yet.
            settingWebView(airtcleDetailBean.murl);
        }
    }

    @Override
    public void canclePraiseSuccess() {
        // Only reached after a click that required a loaded bean, so the bean is non-null here.
        // The local status is updated so the next tap toggles the other way.
        airtcleDetailBean.praiseStatus = "0";
        ToastMgr.show("取消点赞成功!");
        ivZan.setImageResource("1".equals(airtcleDetailBean.praiseStatus) ? R.mipmap.zan2 : R.mipmap.zan2_false);
    }

    @Override
    public void praiseSuccess() {
        airtcleDetailBean.praiseStatus = "1";
        ToastMgr.show("点赞成功!");
        ivZan.setImageResource("1".equals(airtcleDetailBean.praiseStatus) ? R.mipmap.zan2 : R.mipmap.zan2_false);
    }

    @Override
    public void cancleCollectSuccess() {
        // "1" is the not-collected value in this class's encoding.
        airtcleDetailBean.collectStatus = "1";
        ToastMgr.show("取消收藏成功!");
        ivCollect.setImageResource("0".equals(airtcleDetailBean.collectStatus) ? R.mipmap.shoucangliang : R.mipmap.shoucang_false);
    }

    @Override
    public void collectSuccess() {
        airtcleDetailBean.collectStatus = "0";
        ToastMgr.show("收藏成功!");
        ivCollect.setImageResource("0".equals(airtcleDetailBean.collectStatus) ? R.mipmap.shoucangliang : R.mipmap.shoucang_false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_zan, R.id.iv_collect})
    public void onViewClicked(View view) {
        // Ignores taps until the detail has loaded, because the toggle direction depends on the
        // stored status.
        if (airtcleDetailBean == null) return;
        switch (view.getId()) {
            case R.id.iv_zan:

                if ("1".equals(airtcleDetailBean.praiseStatus)) {
                    presenter.canclePraise(id);
                } else {
                    presenter.Praise(id);
                }
                break;
            case R.id.iv_collect:
                // "0" means the article is already collected, so the tap cancels it.
                if ("0".equals(airtcleDetailBean.collectStatus)) {
                    presenter.cancleCollect(id);
                } else {
                    presenter.collect(id);
                }
                break;
        }
    }

    private void showShare() {
        if (airtcleDetailBean == null) return;
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(airtcleDetailBean.title);
        // titleUrl跳转链接
        oks.setTitleUrl("http://mob.com");
        // text是分享文本
        oks.setText(TextUtils.isEmpty(airtcleDetailBean.articleDesc) ? "" : airtcleDetailBean.articleDesc);
        oks.setImageUrl(airtcleDetailBean.articleImgUrl);
        // The shared link is built from the article id and marks the platform as android.
        oks.setUrl("https://www.shop.example/wx-details/article-detail.html?id=" + id + "&type=android");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Called from setData and refreshUrl; each call applies the settings again, installs a new
     * client and loads the given URL.
     */
    public void settingWebView(String url) {
        WebSettings webSettings = wvWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from Lollipop on; with it, HTTP content is
            // blocked on HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode makes the page fit the screen width at first.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom works, but no on-screen zoom buttons are shown.
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        WebViewClient webClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load tapped links itself instead of handing
                // them to another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedSslError(
                    WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on any certificate error stops that page from loading.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        };
        wvWebView.setWebViewClient(webClient);

        // 加载需要显示的网页
        wvWebView.loadUrl(url);
    }
}
