/*
 * Connects a NavBar's eleven view fields to the views in its layout and releases them again. bind
 * looks up each id in the source view through the finder, casts it to the field's type and stores
 * it on the target. unbind sets every one of those fields back to null. bind must run before any
 * NavBar method touches these fields, and after unbind the target cannot use them until bind runs
 * again.
 */
package com.lansatec.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lansatec.R;

public class NavBar$$ViewBinder<T extends com.lansatec.widget.NavBar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain all eleven ids. The
    // quoted text only names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_second_right, "field 'tvSecondRight'");
    target.tvSecondRight = finder.castView(view, R.id.tv_second_right, "field 'tvSecondRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'll_collection'");
    target.ll_collection = finder.castView(view, R.id.ll_collection, "field 'll_collection'");
    view = finder.findRequiredView(source, R.id.cb_collect, "field 'cb_collect'");
    target.cb_collect = finder.castView(view, R.id.cb_collect, "field 'cb_collect'");
    view = finder.findRequiredView(source, R.id.iv_second_right, "field 'ivSecondRight'");
    target.ivSecondRight = finder.castView(view, R.id.iv_second_right, "field 'ivSecondRight'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; click listeners that NavBar set on these views stay attached.
    target.tvTitle = null;
    target.ivLogo = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvSecondRight = null;
    target.tvRight = null;
    target.tv_edit = null;
    target.tv_send = null;
    target.ll_collection = null;
    target.cb_collect = null;
    target.ivSecondRight = null;
  }
}
