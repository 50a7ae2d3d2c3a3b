/*
 * Binds HometownChildFragment's goods grid and refresh layout from its layout to the fragment's
 * fields, and clears them in unbind. Each id is required and is cast to the field's type.
 */
package com.lansatec.view.hometown;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansatec.R;

public class HometownChildFragment$$ViewBinder<T extends HometownChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if gv_goods is absent, and its message names field gvGoods.
    view = finder.findRequiredView(source, R.id.gv_goods, "field 'gvGoods'");
    target.gvGoods = finder.castView(view, R.id.gv_goods, "field 'gvGoods'");
    view = finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smartRefresh, "field 'smartRefresh'");
  }

  @Override public void unbind(T target) {
    target.gvGoods = null;
    target.smartRefresh = null;
  }
}
