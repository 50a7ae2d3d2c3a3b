/*
 * Binds the WebView and LinearLayout fields of GoodsDetailWebViewActivity by resource id. bind
 * throws if either view is missing or of the wrong type, and unbind nulls both fields.
 */
package com.lansatec.view.home;

import android.view.View;

import butterknife.ButterKnife;

import com.lansatec.R;

public class GoodsDetailWebViewActivity$$ViewBinder<T extends GoodsDetailWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ll_web, "field 'll_web'");
    target.ll_web = finder.castView(view, R.id.ll_web, "field 'll_web'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.ll_web = null;
  }
}
