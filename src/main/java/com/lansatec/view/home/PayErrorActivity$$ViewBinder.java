/*
 * Binds six views of a PayErrorActivity layout to its fields and routes clicks on three of them
 * (the retry button, the check-order button and the back icon) to a single onViewClicked(View).
 * The activity tells these apart by view id. Each lookup fails if its id is missing, and unbind
 * clears the six fields.
 */
package com.lansatec.view.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class PayErrorActivity$$ViewBinder<T extends PayErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_paysuccess, "field 'ivPaysuccess'");
    target.ivPaysuccess = finder.castView(view, R.id.iv_paysuccess, "field 'ivPaysuccess'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_context, "field 'tvContext'");
    target.tvContext = finder.castView(view, R.id.tv_context, "field 'tvContext'");
    view = finder.findRequiredView(source, R.id.btn_returnpay, "field 'btnReturnpay' and method 'onViewClicked'");
    target.btnReturnpay = finder.castView(view, R.id.btn_returnpay, "field 'btnReturnpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_checkOrder, "field 'btnCheckOrder' and method 'onViewClicked'");
    target.btnCheckOrder = finder.castView(view, R.id.btn_checkOrder, "field 'btnCheckOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vr_bigLayout, "field 'vrBigLayout'");
    target.vrBigLayout = finder.castView(view, R.id.vr_bigLayout, "field 'vrBigLayout'");
    // The back icon gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivPaysuccess = null;
    target.tvTitle = null;
    target.tvContext = null;
    target.btnReturnpay = null;
    target.btnCheckOrder = null;
    target.vrBigLayout = null;
  }
}
