/*
 * Wires EditInfoActivity's views for ButterKnife. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. It then attaches debounced
 * click listeners to five clickable rows, and all of them forward to the target's single onClick.
 * unbind clears only the eight field references; the listeners stay attached to their views. bind
 * must run after the layout is inflated, because every lookup is required.
 */
package com.lansatec.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    // castView casts to the field's declared type, so the view in the layout must be compatible,
    // for example nav_bar must be a NavBar.
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.riv_head, "field 'riv_head'");
    target.riv_head = finder.castView(view, R.id.riv_head, "field 'riv_head'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.tv_bri, "field 'tv_bri'");
    target.tv_bri = finder.castView(view, R.id.tv_bri, "field 'tv_bri'");
    view = finder.findRequiredView(source, R.id.tv_hometown, "field 'tv_hometown'");
    target.tv_hometown = finder.castView(view, R.id.tv_hometown, "field 'tv_hometown'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    // The clickable rows get no field: the view is used only to attach the listener, and the
    // description names the method for the error message.
    view = finder.findRequiredView(source, R.id.rl_change_head, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not open two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hometown, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Mirrors the eight field assignments in bind, so a field added there needs a matching null
    // here.
    target.nav_bar = null;
    target.riv_head = null;
    target.et_name = null;
    target.et_content = null;
    target.tv_sex = null;
    target.tv_bri = null;
    target.tv_hometown = null;
    target.iv_bg = null;
  }
}
