/*
 * Binds MyRedPacketsActivity's navigation bar and RecyclerView to its fields by id, failing with
 * the quoted field name if either is missing or of the wrong type. unbind sets both fields back to
 * null.
 */
package com.lansatec.view.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class MyRedPacketsActivity$$ViewBinder<T extends MyRedPacketsActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.recy_view, "field 'recyView'");
    target.recyView = finder.castView(view, R.id.recy_view, "field 'recyView'");
  }

  @Override public void unbind(T target) {
    target.nav_bar = null;
    target.recyView = null;
  }
}
