/*
 * Wires EnterpriseFragment's views for ButterKnife. bind looks up three required views in source
 * and stores them on the target. It routes clicks on the licence image and the submit button
 * through debounced listeners to onViewClicked. unbind clears the three fields.
 */
package com.lansatec.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class EnterpriseFragment$$ViewBinder<T extends EnterpriseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click target, so one lookup serves both, and the description
    // names both for the error message.
    view = finder.findRequiredView(source, R.id.iv_add_ZhiZhao, "field 'ivAddZhiZhao' and method 'onViewClicked'");
    target.ivAddZhiZhao = finder.castView(view, R.id.iv_add_ZhiZhao, "field 'ivAddZhiZhao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input is bound only as a field and has no click handler.
    view = finder.findRequiredView(source, R.id.et_inputNum, "field 'etInputNum'");
    target.etInputNum = finder.castView(view, R.id.et_inputNum, "field 'etInputNum'");
  }

  @Override
  public void unbind(T target) {
    target.ivAddZhiZhao = null;
    target.btnSubmit = null;
    target.etInputNum = null;
  }
}
