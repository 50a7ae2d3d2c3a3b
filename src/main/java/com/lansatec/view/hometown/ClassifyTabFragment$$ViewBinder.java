/*
 * Binds ClassifyTabFragment's sliding tab strip, view pager and navigation bar from its layout to
 * the fragment's fields, then clears them. bind requires every id to be present and casts each
 * view to the field's type. unbind nulls the same three fields so the fragment stops referencing
 * those views.
 */
package com.lansatec.view.hometown;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class ClassifyTabFragment$$ViewBinder<T extends ClassifyTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the quoted field name appears in the message.
    view = finder.findRequiredView(source, R.id.slid_tab, "field 'slid_tab'");
    target.slid_tab = finder.castView(view, R.id.slid_tab, "field 'slid_tab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
  }

  @Override public void unbind(T target) {
    target.slid_tab = null;
    target.viewpager = null;
    target.nav_bar = null;
  }
}
