/*
 * Finds the required gv_type view in source and stores it in the popup's gvType field; binding
 * throws if the id is absent, and unbind sets the field back to null.
 */
package com.lansatec.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lansatec.R;

public class HomeTownPop$$ViewBinder<T extends com.lansatec.widget.HomeTownPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_type, "field 'gvType'");
    target.gvType = finder.castView(view, R.id.gv_type, "field 'gvType'");
  }

  @Override public void unbind(T target) {
    target.gvType = null;
  }
}
