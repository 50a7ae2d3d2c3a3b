/*
 * Binds the activity's nav_bar and wv_webView fields to the views with ids nav_bar and wv_webView
 * in the given source, and sets both fields back to null in unbind so the activity no longer holds
 * those views.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class IntroductionActivity$$ViewBinder<T extends IntroductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.wv_webView, "field 'wv_webView'");
    target.wv_webView = finder.castView(view, R.id.wv_webView, "field 'wv_webView'");
  }

  @Override public void unbind(T target) {
    target.nav_bar = null;
    target.wv_webView = null;
  }
}
