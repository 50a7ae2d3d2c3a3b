/*
 * Binds HometownFragment's views by id into its fields and attaches two click handlers, then sets
 * those fields back to null in unbind. Each id is looked up with findRequiredView and cast to the
 * field's type. tv_city also gets a listener that calls click(). iv_more only gets a listener that
 * calls onViewClicked(), because the target has no field for it. The fragment's onCreateView and
 * onDestroyView drive bind and unbind through ButterKnife.
 */
package com.lansatec.view.hometown;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.lansatec.R;

public class HometownFragment$$ViewBinder<T extends HometownFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch View is reused for every lookup; each cast result is stored on the target before
    // the variable is overwritten by the next id.
    View view;
    // The quoted text names the binding for ButterKnife's error when a required id is not found in
    // the source.
    view = finder.findRequiredView(source, R.id.slid_tab, "field 'slid_tab'");
    target.slid_tab = finder.castView(view, R.id.slid_tab, "field 'slid_tab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'click'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    // The debouncing listener turns taps in quick succession into a single click() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hometown, "field 'll_hometown'");
    target.ll_hometown = finder.castView(view, R.id.ll_hometown, "field 'll_hometown'");
    view = finder.findRequiredView(source, R.id.rl_pic, "field 'rl_pic'");
    target.rl_pic = finder.castView(view, R.id.rl_pic, "field 'rl_pic'");
    // The view is looked up only to attach the listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six bound fields are cleared; the click listeners set in bind are left on the
    // views.
    target.slid_tab = null;
    target.viewpager = null;
    target.ll_tab = null;
    target.tv_city = null;
    target.ll_hometown = null;
    target.rl_pic = null;
  }
}
