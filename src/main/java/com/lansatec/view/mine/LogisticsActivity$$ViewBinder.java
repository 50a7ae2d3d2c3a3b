/*
 * Generated ButterKnife binder for LogisticsActivity: bind looks up the nav bar and list view in
 * the source and stores them on the target, and unbind clears both references so the activity's
 * views can be released.
 */
package com.lansatec.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.lansatec.R;

public class LogisticsActivity$$ViewBinder<T extends com.lansatec.view.mine.LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lvData'");
    target.lvData = finder.castView(view, R.id.lv_data, "field 'lvData'");
  }

  @Override public void unbind(T target) {
    target.nav_bar = null;
    target.lvData = null;
  }
}
