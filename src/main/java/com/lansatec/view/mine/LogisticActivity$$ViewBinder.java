/*
 * Binds LogisticActivity's navigation bar and list view by id through ButterKnife's Finder,
 * casting each to its field's type. unbind sets both fields back to null so the activity releases
 * them.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class LogisticActivity$$ViewBinder<T extends LogisticActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.lv_logistic, "field 'lv_logistic'");
    target.lv_logistic = finder.castView(view, R.id.lv_logistic, "field 'lv_logistic'");
  }

  @Override
  public void unbind(T target) {
    target.nav_bar = null;
    target.lv_logistic = null;
  }
}
