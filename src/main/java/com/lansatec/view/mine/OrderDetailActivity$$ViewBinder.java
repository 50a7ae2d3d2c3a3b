/*
 * Connects the order detail layout to OrderDetailActivity. bind looks up each required view in
 * source by id, casts it to the type of the matching field and stores it on the target. It also
 * wires btn_one, btn_two, btn_three and tv_call to the target's single onClick(View). unbind later
 * clears the stored fields. bind must run after the layout is in place and before the activity
 * reads any of these fields, and every id used here has to exist in that layout.
 */
package com.lansatec.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

/**
 * The type parameter lets a subclass of OrderDetailActivity be bound with the same lookups. Fields
 * are assigned directly from this class, so they cannot be private.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, and
    // castView does the same when the view is not of the field's type, so a layout mismatch shows
    // up at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.tv_show_shr, "field 'tv_show_shr'");
    target.tv_show_shr = finder.castView(view, R.id.tv_show_shr, "field 'tv_show_shr'");
    view = finder.findRequiredView(source, R.id.tv_shrPhone, "field 'tv_shrPhone'");
    target.tv_shrPhone = finder.castView(view, R.id.tv_shrPhone, "field 'tv_shrPhone'");
    view = finder.findRequiredView(source, R.id.tv_show_shdz, "field 'tv_show_shdz'");
    target.tv_show_shdz = finder.castView(view, R.id.tv_show_shdz, "field 'tv_show_shdz'");
    view = finder.findRequiredView(source, R.id.tv_show_OrderNum, "field 'tv_show_OrderNum'");
    target.tv_show_OrderNum = finder.castView(view, R.id.tv_show_OrderNum, "field 'tv_show_OrderNum'");
    view = finder.findRequiredView(source, R.id.tv_show_OrderTime, "field 'tv_show_OrderTime'");
    target.tv_show_OrderTime = finder.castView(view, R.id.tv_show_OrderTime, "field 'tv_show_OrderTime'");
    view = finder.findRequiredView(source, R.id.tv_show_PayType, "field 'tv_show_PayType'");
    target.tv_show_PayType = finder.castView(view, R.id.tv_show_PayType, "field 'tv_show_PayType'");
    view = finder.findRequiredView(source, R.id.tv_show_Distribution, "field 'tv_show_Distribution'");
    target.tv_show_Distribution = finder.castView(view, R.id.tv_show_Distribution, "field 'tv_show_Distribution'");
    view = finder.findRequiredView(source, R.id.tv_show_DistributionNum, "field 'tv_show_DistributionNum'");
    target.tv_show_DistributionNum = finder.castView(view, R.id.tv_show_DistributionNum, "field 'tv_show_DistributionNum'");
    view = finder.findRequiredView(source, R.id.tv_show_PriceCount, "field 'tv_show_PriceCount'");
    target.tv_show_PriceCount = finder.castView(view, R.id.tv_show_PriceCount, "field 'tv_show_PriceCount'");
    view = finder.findRequiredView(source, R.id.tv_show_ShijiFukuan, "field 'tv_show_ShijiFukuan'");
    target.tv_show_ShijiFukuan = finder.castView(view, R.id.tv_show_ShijiFukuan, "field 'tv_show_ShijiFukuan'");
    view = finder.findRequiredView(source, R.id.tv_txt_message_one, "field 'tv_txt_message_one'");
    target.tv_txt_message_one = finder.castView(view, R.id.tv_txt_message_one, "field 'tv_txt_message_one'");
    view = finder.findRequiredView(source, R.id.tv_txt_message_two, "field 'tv_txt_message_two'");
    target.tv_txt_message_two = finder.castView(view, R.id.tv_txt_message_two, "field 'tv_txt_message_two'");
    // The layout id is spelled Lv_ListView while the field is lv_ListView; the description carries
    // the field name, so a lookup error points at the field.
    view = finder.findRequiredView(source, R.id.Lv_ListView, "field 'lv_ListView'");
    target.lv_ListView = finder.castView(view, R.id.Lv_ListView, "field 'lv_ListView'");
    view = finder.findRequiredView(source, R.id.vr_topBg, "field 'vr_topBg'");
    target.vr_topBg = finder.castView(view, R.id.vr_topBg, "field 'vr_topBg'");
    view = finder.findRequiredView(source, R.id.vr_ShijiFukuan, "field 'vr_ShijiFukuan'");
    target.vr_ShijiFukuan = finder.castView(view, R.id.vr_ShijiFukuan, "field 'vr_ShijiFukuan'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'll_pay'");
    target.ll_pay = finder.castView(view, R.id.ll_pay, "field 'll_pay'");
    view = finder.findRequiredView(source, R.id.ll_peisong, "field 'll_peisong'");
    target.ll_peisong = finder.castView(view, R.id.ll_peisong, "field 'll_peisong'");
    view = finder.findRequiredView(source, R.id.ll_peisong_order, "field 'll_peisong_order'");
    target.ll_peisong_order = finder.castView(view, R.id.ll_peisong_order, "field 'll_peisong_order'");
    // The description names both the field and the click method, so a missing btn_one is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onClick'");
    target.btn_one = finder.castView(view, R.id.btn_one, "field 'btn_one'");
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been re-enabled on the main thread, which keeps a double tap from calling onClick twice;
    // each clickable view here uses this listener type.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // All four clickable views call the same target.onClick, so it must tell them apart by
          // the id of the view it is passed.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onClick'");
    target.btn_two = finder.castView(view, R.id.btn_two, "field 'btn_two'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_three, "field 'btn_three' and method 'onClick'");
    target.btn_three = finder.castView(view, R.id.btn_three, "field 'btn_three'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_status_info, "field 'tv_status_info'");
    target.tv_status_info = finder.castView(view, R.id.tv_status_info, "field 'tv_status_info'");
    view = finder.findRequiredView(source, R.id.tv_leave_message, "field 'tv_leave_message'");
    target.tv_leave_message = finder.castView(view, R.id.tv_leave_message, "field 'tv_leave_message'");
    // tv_call is looked up only to attach a click listener; it has no field, so unbind below has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.nav_bar = null;
    target.tv_show_shr = null;
    target.tv_shrPhone = null;
    target.tv_show_shdz = null;
    target.tv_show_OrderNum = null;
    target.tv_show_OrderTime = null;
    target.tv_show_PayType = null;
    target.tv_show_Distribution = null;
    target.tv_show_DistributionNum = null;
    target.tv_show_PriceCount = null;
    target.tv_show_ShijiFukuan = null;
    target.tv_txt_message_one = null;
    target.tv_txt_message_two = null;
    target.lv_ListView = null;
    target.vr_topBg = null;
    target.vr_ShijiFukuan = null;
    target.ll_pay = null;
    target.ll_peisong = null;
    target.ll_peisong_order = null;
    target.btn_one = null;
    target.btn_two = null;
    target.btn_three = null;
    target.tv_status_info = null;
    target.tv_leave_message = null;
  }
}
