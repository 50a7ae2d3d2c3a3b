/*
 * Binds the header view's topic list, banner and two text links from the inflated layout into the
 * target's fields, and sends clicks on both links to its single onViewClicked handler; unbind
 * clears the same four fields.
 */
package com.lansatec.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class HelpHeadView$$ViewBinder<T extends HelpHeadView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_huati, "field 'lvHuati'");
    target.lvHuati = finder.castView(view, R.id.lv_huati, "field 'lvHuati'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // The message names both the field and the handler because this view is needed for the field
    // and as a click source, and it appears in the error if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_more_huati, "field 'tvMoreHuati' and method 'onViewClicked'");
    target.tvMoreHuati = finder.castView(view, R.id.tv_more_huati, "field 'tvMoreHuati'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_see_more, "field 'tv_see_more' and method 'onViewClicked'");
    target.tv_see_more = finder.castView(view, R.id.tv_see_more, "field 'tv_see_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.lvHuati = null;
    target.banner = null;
    target.tvMoreHuati = null;
    target.tv_see_more = null;
  }
}
