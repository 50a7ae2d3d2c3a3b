/*
 * Generated ButterKnife binder that fills OrderTypeFragment's list and refresh-layout fields from
 * the inflated view and nulls them on unbind. findRequiredView fails with the quoted field
 * description when an id is absent, and castView casts each view to its field type.
 */
package com.lansatec.view.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansatec.R;

public class OrderTypeFragment$$ViewBinder<T extends OrderTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_view, "field 'recyView'");
    target.recyView = finder.castView(view, R.id.recy_view, "field 'recyView'");
    view = finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smartRefresh, "field 'smartRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.recyView = null;
    target.smartRefresh = null;
  }
}
