/*
 * Binds the three views that ClassifyTabChildFragment needs from its layout to the fragment's
 * package-visible fields, then clears them again. bind looks up each id as a required view and
 * casts it to the field's type. unbind nulls the same three fields so the fragment no longer holds
 * the views.
 */
package com.lansatec.view.hometown;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansatec.R;

public class ClassifyTabChildFragment$$ViewBinder<T extends ClassifyTabChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field
    // description appears in that error.
    view = finder.findRequiredView(source, R.id.lv_classify, "field 'lvClassify'");
    target.lvClassify = finder.castView(view, R.id.lv_classify, "field 'lvClassify'");
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smartRefresh, "field 'smartRefresh'");
  }

  @Override public void unbind(T target) {
    target.lvClassify = null;
    target.lvGoods = null;
    target.smartRefresh = null;
  }
}
