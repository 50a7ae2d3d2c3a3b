/*
 * Attaches the cart fragment's views to a ShopCarFragment. Each view is looked up by id in the
 * source and cast to its field's type. The select-all checkbox and the checkout button get
 * debounced listeners that both call onViewClicked, which tells them apart by view id. unbind
 * nulls the eight fields that bind set.
 */
package com.lansatec.view.shopcar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class ShopCarFragment$$ViewBinder<T extends ShopCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    // castView fails with an error naming the field if the layout holds a view of another class
    // under this id.
    view = finder.findRequiredView(source, R.id.recy_view, "field 'recyView'");
    target.recyView = finder.castView(view, R.id.recy_view, "field 'recyView'");
    view = finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smartRefresh, "field 'smartRefresh'");
    // A CheckBox toggles its checked state before its click listener runs, so onViewClicked reads
    // the state the user just chose.
    view = finder.findRequiredView(source, R.id.ck_allCheck, "field 'ckAllCheck' and method 'onViewClicked'");
    target.ckAllCheck = finder.castView(view, R.id.ck_allCheck, "field 'ckAllCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_txt_count, "field 'tvTxtCount'");
    target.tvTxtCount = finder.castView(view, R.id.tv_txt_count, "field 'tvTxtCount'");
    view = finder.findRequiredView(source, R.id.tv_show_Money, "field 'tvShowMoney'");
    target.tvShowMoney = finder.castView(view, R.id.tv_show_Money, "field 'tvShowMoney'");
    view = finder.findRequiredView(source, R.id.tv_GoForPay, "field 'tvGoForPay' and method 'onViewClicked'");
    target.tvGoForPay = finder.castView(view, R.id.tv_GoForPay, "field 'tvGoForPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vr_bottom, "field 'vrBottom'");
    target.vrBottom = finder.castView(view, R.id.vr_bottom, "field 'vrBottom'");
  }

  /**
   * Only the fields are reset; the listeners remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.nav_bar = null;
    target.recyView = null;
    target.smartRefresh = null;
    target.ckAllCheck = null;
    target.tvTxtCount = null;
    target.tvShowMoney = null;
    target.tvGoForPay = null;
    target.vrBottom = null;
  }
}
