/*
 * Shows a fixed introduction page. init sets up the nav bar with a back button, a title and a
 * status bar color, then initView configures the WebView settings and loads one fixed address.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.lansatec.R;
import com.lansatec.presenter.IntroductionPresenter;
import com.lansatec.view.interfaces.IntroductionView;
import com.lansatec.widget.NavBar;

public class IntroductionActivity extends BaseActivity<IntroductionView, IntroductionPresenter> implements IntroductionView {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.wv_webView)
    WebView wv_webView;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, IntroductionActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_introduction;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("青禾简介");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));

        initView();
    }

    protected void initView() {
        WebSettings webSettings = wv_webView.getSettings();
        // setMixedContentMode exists only from API 21, so the call sits behind the SDK check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//5.0以上开启混合模式加载
        }
        webSettings.setJavaScriptEnabled(true);//启用JavaScript
        // Together with setLoadWithOverviewMode below, the wide viewport lets the page lay out at
        // its own width and then zoom out to fit the screen.
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放

        webSettings.setLoadWithOverviewMode(true);//页面大小自适应手机屏幕
        webSettings.setSupportZoom(true);//设置此属性，可缩放

        webSettings.setBuiltInZoomControls(true);// 设置 缩放 控件
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件

        // With this mode a cached copy is used even when it has expired, so changes to the page
        // may not appear until the cache is cleared.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // The page is loaded last, so every setting above is already in place when it loads.
        wv_webView.loadUrl("https://shop.example/wx-details/company-profile.html");
    }

    @Override
    protected IntroductionPresenter createPresenter() {
        return new IntroductionPresenter();
    }
}
