/*
 * Binds the evaluation layout to OrderEvaluateActivity: bind finds each required view by id, casts
 * it to its field's type and assigns it to the target, and unbind nulls the same five fields. No
 * click handlers are attached here; the activity sets its own listeners in init after binding.
 */
package com.lansatec.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.lansatec.R;

public class OrderEvaluateActivity$$ViewBinder<T extends OrderEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    // The layout ids iv_ProductImg and et_input_Text differ from the field names ivProductImg and
    // etInputText; the description string names the field.
    view = finder.findRequiredView(source, R.id.iv_ProductImg, "field 'ivProductImg'");
    target.ivProductImg = finder.castView(view, R.id.iv_ProductImg, "field 'ivProductImg'");
    view = finder.findRequiredView(source, R.id.et_input_Text, "field 'etInputText'");
    target.etInputText = finder.castView(view, R.id.et_input_Text, "field 'etInputText'");
    view = finder.findRequiredView(source, R.id.gv_pic, "field 'gv_pic'");
    target.gv_pic = finder.castView(view, R.id.gv_pic, "field 'gv_pic'");
    view = finder.findRequiredView(source, R.id.gv_goods, "field 'gv_goods'");
    target.gv_goods = finder.castView(view, R.id.gv_goods, "field 'gv_goods'");
  }

  @Override
  public void unbind(T target) {
    target.nav_bar = null;
    target.ivProductImg = null;
    target.etInputText = null;
    target.gv_pic = null;
    target.gv_goods = null;
  }
}
