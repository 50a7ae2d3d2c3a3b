/*
 * Generated ButterKnife binder for MineFragment: bind resolves each annotated view from the
 * source, casts it into the matching field of the target, and attaches click listeners for every
 * view that MineFragment.onClick handles. All listeners forward to the same onClick, which tells
 * the views apart by id. unbind nulls every field that bind set, so the fragment keeps no views
 * after teardown.
 */
package com.lansatec.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class MineFragment$$ViewBinder<T extends com.lansatec.view.mine.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is declared as a plain View, so it is assigned without a castView check.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.gv_service, "field 'gv_service'");
    target.gv_service = finder.castView(view, R.id.gv_service, "field 'gv_service'");
    // This id carries both a field binding and a click handler, so the view is cast into tv_set
    // and also gets a listener.
    view = finder.findRequiredView(source, R.id.tv_set, "field 'tv_set' and method 'onClick'");
    target.tv_set = finder.castView(view, R.id.tv_set, "field 'tv_set'");
    // DebouncingOnClickListener drops further clicks that arrive while an earlier click is still
    // being handled, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set_two, "field 'tv_set_two' and method 'onClick'");
    target.tv_set_two = finder.castView(view, R.id.tv_set_two, "field 'tv_set_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set, "field 'll_set'");
    target.ll_set = finder.castView(view, R.id.ll_set, "field 'll_set'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tv_mine' and method 'onClick'");
    target.tv_mine = finder.castView(view, R.id.tv_mine, "field 'tv_mine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    view = finder.findRequiredView(source, R.id.tv_daifukuan, "field 'tv_daifukuan'");
    target.tv_daifukuan = finder.castView(view, R.id.tv_daifukuan, "field 'tv_daifukuan'");
    view = finder.findRequiredView(source, R.id.tv_daishouhuo, "field 'tv_daishouhuo'");
    target.tv_daishouhuo = finder.castView(view, R.id.tv_daishouhuo, "field 'tv_daishouhuo'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
    view = finder.findRequiredView(source, R.id.ll_all_order, "field 'll_all_order' and method 'onClick'");
    target.ll_all_order = finder.castView(view, R.id.ll_all_order, "field 'll_all_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_Advertising, "field 'iv_Advertising' and method 'onClick'");
    target.iv_Advertising = finder.castView(view, R.id.iv_Advertising, "field 'iv_Advertising'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The three order-status rows have no field, only a click listener, so nothing is stored on
    // the target and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_waiting_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_waiting_get, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_waiting_evaluate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * The fields cleared here match the fields set in bind; the three listener-only rows have no
   * entries.
   */
  @Override public void unbind(T target) {
    target.view = null;
    target.rlTop = null;
    target.sv = null;
    target.gv_service = null;
    target.tv_set = null;
    target.tv_set_two = null;
    target.ll_set = null;
    target.tv_mine = null;
    target.tv_user_name = null;
    target.iv_head = null;
    target.rl_bg = null;
    target.tv_daifukuan = null;
    target.tv_daishouhuo = null;
    target.tv_evaluate = null;
    target.ll_all_order = null;
    target.iv_Advertising = null;
  }
}
