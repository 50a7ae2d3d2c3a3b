/*
 * Binds the popup's list and its container by id, throwing if either is missing from the layout.
 * unbind nulls both fields again.
 */
package com.lansatec.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lansatec.R;

public class QuestionPopWindow$$ViewBinder<T extends com.lansatec.widget.QuestionPopWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_question, "field 'lv_question'");
    target.lv_question = finder.castView(view, R.id.lv_question, "field 'lv_question'");
    view = finder.findRequiredView(source, R.id.ll_pop, "field 'll_pop'");
    target.ll_pop = finder.castView(view, R.id.ll_pop, "field 'll_pop'");
  }

  @Override
  public void unbind(T target) {
    target.lv_question = null;
    target.ll_pop = null;
  }
}
