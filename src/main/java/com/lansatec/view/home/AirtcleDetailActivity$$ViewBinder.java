/*
 * Butter Knife binder for AirtcleDetailActivity: it stores the nav bar, web view, comment field
 * and the two action icons in the activity's fields, casting each to its field type. The like icon
 * and the collect icon both get a debouncing listener that calls the same onViewClicked method.
 * unbind sets all five fields back to null.
 */
package com.lansatec.view.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class AirtcleDetailActivity$$ViewBinder<T extends com.lansatec.view.home.AirtcleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.wv_webView, "field 'wvWebView'");
    target.wvWebView = finder.castView(view, R.id.wv_webView, "field 'wvWebView'");
    view = finder.findRequiredView(source, R.id.et_send, "field 'etSend'");
    target.etSend = finder.castView(view, R.id.et_send, "field 'etSend'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClicked'");
    target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
    // Like-icon taps go to onViewClicked, which tells the icons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    // Collect-icon taps use the same handler, so any change to onViewClicked's id switch affects
    // both icons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind assigned.
    target.nav_bar = null;
    target.wvWebView = null;
    target.etSend = null;
    target.ivZan = null;
    target.ivCollect = null;
  }
}
