/*
 * Attaches a BuyPopWindow's eleven view fields to the views in its content layout and sends clicks
 * on four of them (iv_cancle, iv_jian, iv_jia, btn_add_car) to its OnClick method. bind looks up
 * each id in the source view, casts the view to the field's type and stores it. unbind sets the
 * same eleven fields back to null.
 */
package com.lansatec.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class BuyPopWindow$$ViewBinder<T extends BuyPopWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // source, so every id below must exist in the inflated layout. castView uses the same text in
    // its error when the view's type does not match the field.
    View view;
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
    target.flowlayout = finder.castView(view, R.id.flowlayout, "field 'flowlayout'");
    view = finder.findRequiredView(source, R.id.iv_ProductImg, "field 'iv_ProductImg'");
    target.iv_ProductImg = finder.castView(view, R.id.iv_ProductImg, "field 'iv_ProductImg'");
    view = finder.findRequiredView(source, R.id.tv_ProductName, "field 'tv_ProductName'");
    target.tv_ProductName = finder.castView(view, R.id.tv_ProductName, "field 'tv_ProductName'");
    view = finder.findRequiredView(source, R.id.iv_cancle, "field 'iv_cancle' and method 'OnClick'");
    target.iv_cancle = finder.castView(view, R.id.iv_cancle, "field 'iv_cancle'");
    // DebouncingOnClickListener ignores a click that arrives before the reset posted after the
    // previous accepted click has run, so a rapid double tap reaches OnClick once. OnClick then
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.et_count, "field 'et_count'");
    target.et_count = finder.castView(view, R.id.et_count, "field 'et_count'");
    view = finder.findRequiredView(source, R.id.iv_jian, "field 'iv_jian' and method 'OnClick'");
    target.iv_jian = finder.castView(view, R.id.iv_jian, "field 'iv_jian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jia, "field 'iv_jia' and method 'OnClick'");
    target.iv_jia = finder.castView(view, R.id.iv_jia, "field 'iv_jia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_car, "field 'btn_add_car' and method 'OnClick'");
    target.btn_add_car = finder.castView(view, R.id.btn_add_car, "field 'btn_add_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kucun, "field 'tv_kucun'");
    target.tv_kucun = finder.castView(view, R.id.tv_kucun, "field 'tv_kucun'");
    view = finder.findRequiredView(source, R.id.rl_buy_count, "field 'rl_buy_count'");
    target.rl_buy_count = finder.castView(view, R.id.rl_buy_count, "field 'rl_buy_count'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.flowlayout = null;
    target.iv_ProductImg = null;
    target.tv_ProductName = null;
    target.iv_cancle = null;
    target.tv_price = null;
    target.et_count = null;
    target.iv_jian = null;
    target.iv_jia = null;
    target.btn_add_car = null;
    target.tv_kucun = null;
    target.rl_buy_count = null;
  }
}
