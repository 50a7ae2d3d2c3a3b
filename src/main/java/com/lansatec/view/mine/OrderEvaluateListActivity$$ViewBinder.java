/*
 * Binds OrderEvaluateListActivity's nav_bar and lv_goods to their layout views by id, failing at
 * bind time if either is missing or of the wrong type; unbind clears both fields.
 */
package com.lansatec.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.lansatec.R;

public class OrderEvaluateListActivity$$ViewBinder<T extends OrderEvaluateListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lv_goods'");
    target.lv_goods = finder.castView(view, R.id.lv_goods, "field 'lv_goods'");
  }

  @Override
  public void unbind(T target) {
    target.nav_bar = null;
    target.lv_goods = null;
  }
}
