/*
 * Connects the wallet screen's layout views to MyWalletActivity's fields and sends clicks on the
 * withdraw and expenses views to its onViewClicked method. bind looks up each view by id in the
 * given source and stores it on the target. unbind clears the same four fields, so the activity
 * holds no view references once it is unbound.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    // findRequiredView fails if the id is absent, and the quoted text names the field or method in
    // that error. Both clickable views share one handler, which tells them apart by id.
    // DebouncingOnClickListener drops taps that come in quick succession.
    view = finder.findRequiredView(source, R.id.tv_get_money, "field 'tvGetMoney' and method 'onViewClicked'");
    target.tvGetMoney = finder.castView(view, R.id.tv_get_money, "field 'tvGetMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expenses, "field 'tvExpenses' and method 'onViewClicked'");
    target.tvExpenses = finder.castView(view, R.id.tv_expenses, "field 'tvExpenses'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
  }

  @Override public void unbind(T target) {
    target.nav_bar = null;
    target.tvGetMoney = null;
    target.tvExpenses = null;
    target.tv_money = null;
  }
}
