/*
 * Shows a goods detail page in a WebView and lets that page start an order. init reads the goods
 * id from the launch intent, pulls the layout up under the status bar and builds the page URL.
 * initView then configures and loads the WebView and exposes JsInteration to the page's script as
 * android.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.DisplayUtil;
import com.google.gson.reflect.TypeToken;
import com.lansatec.R;
import com.lansatec.moudle.bean.requestBean.RequestOrderProduct;
import com.lansatec.presenter.GoodsDetailWebViewPresenter;
import com.lansatec.utils.GsonUtil;
import com.lansatec.view.interfaces.GoodsDetailWebViewView;

import java.lang.reflect.Type;

public class GoodsDetailWebViewActivity extends BaseActivity<GoodsDetailWebViewView, GoodsDetailWebViewPresenter> implements
        GoodsDetailWebViewView {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.ll_web)
    LinearLayout ll_web;

    /**
     * init reads the id back under the same "id" key. If the extra is missing, the text null ends
     * up in the URL.
     */
    public static Intent getLaunchIntent(Context context, String id) {
        Intent intent = new Intent(context, GoodsDetailWebViewActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_goods_detail_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String id = getIntent().getStringExtra("id");
        int statuBar_Height = DisplayUtil.initStatusBar(this);
        // The cast requires ll_web's parent to be a RelativeLayout. The negative top margin shifts
        // the content up by the height that initStatusBar returns.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_web.getLayoutParams();
        layoutParams.setMargins(0, -statuBar_Height, 0, 0);
        ll_web.setLayoutParams(layoutParams);
        String api = System.getProperty("api.url"); // when set, the page comes from that host, not the fixed one
        initView((api == null ? "https://192.168.2.22:8020" : api.replaceFirst("(://[^/]*).*", "$1")) + "/detail/wx-details/share-shopping-details.html?id=" + id + "&type=android");
    }

    @Override
    protected GoodsDetailWebViewPresenter createPresenter() {
        return new GoodsDetailWebViewPresenter();
    }

    /**
     * setMixedContentMode exists only from API 21, hence the version check. JavaScript must stay
     * enabled for the page to reach JsInteration.
     */
    protected void initView(String url) {
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.loadUrl(url);
        webView.addJavascriptInterface(new JsInteration(), "android");//添加js监听 这样html就能调用客户端
    }

    //js通信接口
    public class JsInteration {

        /**
         * Called from the page's script on a WebView thread rather than the UI thread. data must
         * be JSON shaped like RequestOrderProduct, which GsonUtil parses and passes into
         * ConfirmOrderActivity's launch intent.
         */
        @JavascriptInterface
        public void xixixi(String data) {
            Log.e("TAG", "data:" + data);
            Type type = new TypeToken<RequestOrderProduct>() {
            }.getType();
            RequestOrderProduct requestOrderProduct = GsonUtil.jsonToBean(data, type);
            GoodsDetailWebViewActivity.this.startActivity(ConfirmOrderActivity.getLaunchIntent(GoodsDetailWebViewActivity.this, requestOrderProduct));
        }

        /**
         * Exposed to the page as android.addCar, but it only logs the payload it receives.
         */
        @JavascriptInterface
        public void addCar(String data){
            Log.e("TAG","DATA:"+data);
        }

    }

}
