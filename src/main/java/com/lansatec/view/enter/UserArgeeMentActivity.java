/*
 * Opens the user agreement screen, asks the presenter for its content, and shows what comes back
 * in a web view, either as a page address or as inline HTML.
 */
package com.lansatec.view.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;

import com.corelibs.base.BaseActivity;
import com.lansatec.R;
import com.lansatec.presenter.UserArgeeMentPresenter;
import com.lansatec.view.interfaces.UserArgeeMentView;
import com.lansatec.widget.NavBar;

/** 用户协议: 显示服务器返回的协议 (网址或 HTML). */
public class UserArgeeMentActivity extends BaseActivity<UserArgeeMentView, UserArgeeMentPresenter>
        implements UserArgeeMentView {

    private WebView webView;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, UserArgeeMentActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_user_agreement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        NavBar navBar = (NavBar) findViewById(R.id.nav_bar);
        navBar.showBack();
        navBar.setTitle("用户协议");
        navBar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        webView = (WebView) findViewById(R.id.web_view);
        // webView is assigned before this call because setwebUrl writes to it once the presenter
        // answers.
        presenter.getData();
    }

    @Override
    protected UserArgeeMentPresenter createPresenter() {
        return new UserArgeeMentPresenter();
    }

    @Override
    public void setwebUrl(String webUrl) {
        // Any value starting with http, which includes https, is loaded as an address. Any other
        // value is rendered as HTML markup with no base URL, so relative links in it resolve
        // against no site.
        if (webUrl != null && webUrl.startsWith("http")) {
            webView.loadUrl(webUrl);
        } else {
            webView.loadDataWithBaseURL(null, webUrl, "text/html", "utf-8", null);
        }
    }
}
