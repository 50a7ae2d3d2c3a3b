/*
 * Wires the HomePageActivity layout into the activity's fields. bind looks up each view by
 * resource id, casts it to the field's type and stores it. It also attaches debounced click
 * listeners to the back icon and the edit label, and both call onViewClicked. unbind later sets
 * the same twenty fields to null, so the activity stops holding the views. bind needs the layout
 * to already be in place in source.
 */
package com.lansatec.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class HomePageActivity$$ViewBinder<T extends HomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves each id against source. findRequiredView throws an exception quoting the
   * description string when an id is absent, so every id listed here must exist in the layout that
   * source holds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No castView call is needed here because the target field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // an accepted click, so quick repeat taps collapse into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.layout_appbar, "field 'layoutAppbar'");
    target.layoutAppbar = finder.castView(view, R.id.layout_appbar, "field 'layoutAppbar'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.slid_tab, "field 'slid_tab'");
    target.slid_tab = finder.castView(view, R.id.slid_tab, "field 'slid_tab'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    // This uses the same dispatch as the back icon, and onViewClicked tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.riv_head, "field 'riv_head'");
    target.riv_head = finder.castView(view, R.id.riv_head, "field 'riv_head'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    view = finder.findRequiredView(source, R.id.tv_trends, "field 'tv_trends'");
    target.tv_trends = finder.castView(view, R.id.tv_trends, "field 'tv_trends'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tv_fans'");
    target.tv_fans = finder.castView(view, R.id.tv_fans, "field 'tv_fans'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow'");
    target.tv_follow = finder.castView(view, R.id.tv_follow, "field 'tv_follow'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'");
    target.ll_bg = finder.castView(view, R.id.ll_bg, "field 'll_bg'");
    view = finder.findRequiredView(source, R.id.ll_img_bg, "field 'll_img_bg'");
    target.ll_img_bg = finder.castView(view, R.id.ll_img_bg, "field 'll_img_bg'");
  }

  /**
   * Clears every field that bind set, in the same order. The click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.layoutAppbar = null;
    target.llTitle = null;
    target.refreshLayout = null;
    target.view_pager = null;
    target.slid_tab = null;
    target.tv_edit = null;
    target.riv_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_address = null;
    target.iv_sex = null;
    target.tv_trends = null;
    target.tv_fans = null;
    target.tv_follow = null;
    target.ll_bg = null;
    target.ll_img_bg = null;
  }
}
