/*
 * Binds QuestionDetailActivity's eight views onto target. Each view is looked up by id in source
 * as a required view and cast to its field's type. unbind sets the same eight fields back to null.
 * No click listeners are attached here, because the activity passes taps on answers to its adapter
 * through setListener.
 */
package com.lansatec.view.home;

import android.view.View;

import butterknife.ButterKnife;

import com.lansatec.R;

public class QuestionDetailActivity$$ViewBinder<T extends QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in this order. The first missing required id stops binding, which leaves the
    // later fields unset.
    view = finder.findRequiredView(source, R.id.lv_response, "field 'lvResponse'");
    target.lvResponse = finder.castView(view, R.id.lv_response, "field 'lvResponse'");
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
    target.tv_question = finder.castView(view, R.id.tv_question, "field 'tv_question'");
    view = finder.findRequiredView(source, R.id.tv_question_num, "field 'tv_question_num'");
    target.tv_question_num = finder.castView(view, R.id.tv_question_num, "field 'tv_question_num'");
  }

  /**
   * Clears every field that bind set, so the activity no longer keeps its views.
   */
  @Override
  public void unbind(T target) {
    target.lvResponse = null;
    target.nav_bar = null;
    target.etQuestion = null;
    target.iv_pic = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_question = null;
    target.tv_question_num = null;
  }
}
