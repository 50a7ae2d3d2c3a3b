/*
 * Wires QuestionActivity's views to its fields and click handlers, then clears them again. bind
 * looks up each view by id in source, casts it to the field's type and stores it on target. The
 * question icon and the send button also get click listeners that call back into the activity.
 * unbind nulls the same five fields, so the activity stops holding the views.
 */
package com.lansatec.view.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.recy_view, "field 'recy_view'");
    target.recy_view = finder.castView(view, R.id.recy_view, "field 'recy_view'");
    // The description names both the field and the handler, because this one view serves both
    // uses.
    view = finder.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = finder.castView(view, R.id.iv_question, "field 'ivQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
    view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
    // The send button is bound only for its click. No field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_send_question, "method 'sendQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendQuestion();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav_bar = null;
    target.recy_view = null;
    target.ivQuestion = null;
    target.rlMain = null;
    target.etQuestion = null;
  }
}
