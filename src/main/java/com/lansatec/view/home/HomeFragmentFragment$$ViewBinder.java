/*
 * Wires HomeFragmentFragment's five view fields to its layout. Clicks on the sign-in icon, search
 * box and cart view all go to the fragment's single onClick, which tells them apart by view id.
 * unbind nulls the fields again.
 */
package com.lansatec.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansatec.R;

public class HomeFragmentFragment$$ViewBinder<T extends HomeFragmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The status-bar spacer is kept as a plain View, so no cast is needed.
    target.view = view;
    view = finder.findRequiredView(source, R.id.recy_view, "field 'recyView'");
    target.recyView = finder.castView(view, R.id.recy_view, "field 'recyView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_signin, "field 'iv_signin' and method 'onClick'");
    target.iv_signin = finder.castView(view, R.id.iv_signin, "field 'iv_signin'");
    // Each accepted click is handed to target.onClick together with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seach, "field 'tv_seach' and method 'onClick'");
    target.tv_seach = finder.castView(view, R.id.tv_seach, "field 'tv_seach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cart view has no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_shoping_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.view = null;
    target.recyView = null;
    target.refreshLayout = null;
    target.iv_signin = null;
    target.tv_seach = null;
  }
}
