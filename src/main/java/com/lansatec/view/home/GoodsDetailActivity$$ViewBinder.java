/*
 * Wires the goods detail screen's views to the fields of a GoodsDetailActivity and routes their
 * clicks back to it. bind looks up each view by resource id in the source through the finder,
 * casts it to the type the field expects and stores it on the target. Twelve of the views also get
 * a debouncing click listener that calls target.onClick with the clicked view. unbind later sets
 * every field that bind filled back to null. The two calls form a pair: bind must run once the
 * layout exists and before the activity reads any of these fields, and unbind runs after the
 * activity is done with them.
 */
package com.lansatec.view.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

/**
 * T must be GoodsDetailActivity or a subclass. Because the fields are written directly on target,
 * they cannot be private, and renaming or retyping one means changing both bind and unbind here.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder resolves ids against. Every lookup is required: the first id
   * missing from the layout stops bind with an exception whose message carries the quoted
   * description. Fields assigned before that point stay set and the rest stay untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each clickable view must get its listener before
    // the next findRequiredView replaces it.
    View view;
    // The quoted text names the field and only feeds error messages. castView throws if the found
    // view is not of the field's type, for example if R.id.banner were put on a different widget
    // class.
    view = finder.findRequiredView(source, R.id.banner, "field 'mzBannerView'");
    target.mzBannerView = finder.castView(view, R.id.banner, "field 'mzBannerView'");
    view = finder.findRequiredView(source, R.id.layout_appbar, "field 'layout_appbar'");
    target.layout_appbar = finder.castView(view, R.id.layout_appbar, "field 'layout_appbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // There is no castView call here because the value goes straight into target.view, so that
    // field accepts a plain View.
    target.view = view;
    // When a view is both a field and a click source, the description names both. The same view
    // object is cast for the field and then given the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // Each of the twelve listeners in bind forwards to the single target.onClick, so that method
    // can tell the sources apart only through the View it receives, such as by its id. The
    // debouncing base class suppresses rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured by the listener, so the listener keeps a reference to the activity
        // for as long as the view holds the listener.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    target.ll_title = finder.castView(view, R.id.ll_title, "field 'll_title'");
    view = finder.findRequiredView(source, R.id.recy_view, "field 'recy_view'");
    target.recy_view = finder.castView(view, R.id.recy_view, "field 'recy_view'");
    view = finder.findRequiredView(source, R.id.ll_parameter, "field 'll_parameter' and method 'onClick'");
    target.ll_parameter = finder.castView(view, R.id.ll_parameter, "field 'll_parameter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = finder.castView(view, R.id.coordinator, "field 'coordinator'");
    // Field names need not match id names: R.id.tv_only_buy_price fills tvOnlyBuyPrice, so trace a
    // view from the layout by its id rather than by its field name.
    view = finder.findRequiredView(source, R.id.tv_only_buy_price, "field 'tvOnlyBuyPrice'");
    target.tvOnlyBuyPrice = finder.castView(view, R.id.tv_only_buy_price, "field 'tvOnlyBuyPrice'");
    view = finder.findRequiredView(source, R.id.tv_tuan_price, "field 'tvTuanPrice'");
    target.tvTuanPrice = finder.castView(view, R.id.tv_tuan_price, "field 'tvTuanPrice'");
    view = finder.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = finder.castView(view, R.id.tv_add_car, "field 'tvAddCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_isPin, "field 'tv_isPin'");
    target.tv_isPin = finder.castView(view, R.id.tv_isPin, "field 'tv_isPin'");
    view = finder.findRequiredView(source, R.id.lv_tuan, "field 'lv_tuan'");
    target.lv_tuan = finder.castView(view, R.id.lv_tuan, "field 'lv_tuan'");
    view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'tv_activity_name'");
    target.tv_activity_name = finder.castView(view, R.id.tv_activity_name, "field 'tv_activity_name'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
    target.ll_time = finder.castView(view, R.id.ll_time, "field 'll_time'");
    view = finder.findRequiredView(source, R.id.ll_group_explain, "field 'll_group_explain'");
    target.ll_group_explain = finder.castView(view, R.id.ll_group_explain, "field 'll_group_explain'");
    view = finder.findRequiredView(source, R.id.ll_group_list, "field 'll_group_list'");
    target.ll_group_list = finder.castView(view, R.id.ll_group_list, "field 'll_group_list'");
    view = finder.findRequiredView(source, R.id.ll_discount, "field 'll_discount'");
    target.ll_discount = finder.castView(view, R.id.ll_discount, "field 'll_discount'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tv_hour'");
    target.tv_hour = finder.castView(view, R.id.tv_hour, "field 'tv_hour'");
    view = finder.findRequiredView(source, R.id.tv_fenzhong, "field 'tv_fenzhong'");
    target.tv_fenzhong = finder.castView(view, R.id.tv_fenzhong, "field 'tv_fenzhong'");
    view = finder.findRequiredView(source, R.id.tv_miao, "field 'tv_miao'");
    target.tv_miao = finder.castView(view, R.id.tv_miao, "field 'tv_miao'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
    view = finder.findRequiredView(source, R.id.iv_zhibao, "field 'iv_zhibao'");
    target.iv_zhibao = finder.castView(view, R.id.iv_zhibao, "field 'iv_zhibao'");
    view = finder.findRequiredView(source, R.id.iv_youji, "field 'iv_youji'");
    target.iv_youji = finder.castView(view, R.id.iv_youji, "field 'iv_youji'");
    view = finder.findRequiredView(source, R.id.iv_lvse, "field 'iv_lvse'");
    target.iv_lvse = finder.castView(view, R.id.iv_lvse, "field 'iv_lvse'");
    view = finder.findRequiredView(source, R.id.iv_dibiao, "field 'iv_dibiao'");
    target.iv_dibiao = finder.castView(view, R.id.iv_dibiao, "field 'iv_dibiao'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_yunfei, "field 'tv_yunfei'");
    target.tv_yunfei = finder.castView(view, R.id.tv_yunfei, "field 'tv_yunfei'");
    view = finder.findRequiredView(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang'");
    target.tv_xiaoliang = finder.castView(view, R.id.tv_xiaoliang, "field 'tv_xiaoliang'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_Attributes, "field 'tv_Attributes'");
    target.tv_Attributes = finder.castView(view, R.id.tv_Attributes, "field 'tv_Attributes'");
    view = finder.findRequiredView(source, R.id.tv_goods_evaluate, "field 'tv_goods_evaluate'");
    target.tv_goods_evaluate = finder.castView(view, R.id.tv_goods_evaluate, "field 'tv_goods_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_question_num, "field 'tv_question_num'");
    target.tv_question_num = finder.castView(view, R.id.tv_question_num, "field 'tv_question_num'");
    view = finder.findRequiredView(source, R.id.ll_question_one, "field 'll_question_one'");
    target.ll_question_one = finder.castView(view, R.id.ll_question_one, "field 'll_question_one'");
    view = finder.findRequiredView(source, R.id.ll_question_two, "field 'll_question_two'");
    target.ll_question_two = finder.castView(view, R.id.ll_question_two, "field 'll_question_two'");
    view = finder.findRequiredView(source, R.id.tv_question_one, "field 'tv_question_one'");
    target.tv_question_one = finder.castView(view, R.id.tv_question_one, "field 'tv_question_one'");
    view = finder.findRequiredView(source, R.id.tv_question_two, "field 'tv_question_two'");
    target.tv_question_two = finder.castView(view, R.id.tv_question_two, "field 'tv_question_two'");
    view = finder.findRequiredView(source, R.id.tv_num_one, "field 'tv_num_one'");
    target.tv_num_one = finder.castView(view, R.id.tv_num_one, "field 'tv_num_one'");
    view = finder.findRequiredView(source, R.id.tv_num_two, "field 'tv_num_two'");
    target.tv_num_two = finder.castView(view, R.id.tv_num_two, "field 'tv_num_two'");
    // ll_specification, iv_more_tuan and ll_goods_evaluate each get a field plus a listener, so
    // the activity can both change them and receive their clicks.
    view = finder.findRequiredView(source, R.id.ll_specification, "field 'll_specification' and method 'onClick'");
    target.ll_specification = finder.castView(view, R.id.ll_specification, "field 'll_specification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_tuan, "field 'iv_more_tuan' and method 'onClick'");
    target.iv_more_tuan = finder.castView(view, R.id.iv_more_tuan, "field 'iv_more_tuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_evaluate, "field 'll_goods_evaluate' and method 'onClick'");
    target.ll_goods_evaluate = finder.castView(view, R.id.ll_goods_evaluate, "field 'll_goods_evaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Nothing in bind configures web_view, so any settings have to be applied by the activity
    // after bind returns.
    view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
    target.web_view = finder.castView(view, R.id.web_view, "field 'web_view'");
    view = finder.findRequiredView(source, R.id.tv_spce, "field 'tv_spce'");
    target.tv_spce = finder.castView(view, R.id.tv_spce, "field 'tv_spce'");
    // From here on the views are click-only. ll_tuan, ll_question, tv_shop_car and tv_phone get
    // listeners but no field, so the activity never holds them and unbind has nothing of theirs to
    // clear. Removing one of these ids from the layout still makes bind throw.
    view = finder.findRequiredView(source, R.id.ll_tuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets each of the 49 fields that bind assigned back to null, in the same order as bind. Click
   * listeners stay on the views, and activity code that touches one of these fields after unbind
   * gets a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mzBannerView = null;
    target.layout_appbar = null;
    target.tv_title = null;
    // target.view is cleared like the cast fields, even though bind stored it without a cast.
    target.view = null;
    target.iv_back = null;
    target.iv_share = null;
    target.ll_title = null;
    target.recy_view = null;
    target.ll_parameter = null;
    target.coordinator = null;
    target.tvOnlyBuyPrice = null;
    target.tvTuanPrice = null;
    target.tvAddCar = null;
    target.tvBuy = null;
    target.tv_isPin = null;
    target.lv_tuan = null;
    target.tv_activity_name = null;
    target.ll_time = null;
    target.ll_group_explain = null;
    target.ll_group_list = null;
    target.ll_discount = null;
    target.tv_day = null;
    target.tv_hour = null;
    target.tv_fenzhong = null;
    target.tv_miao = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.iv_zhibao = null;
    target.iv_youji = null;
    target.iv_lvse = null;
    target.iv_dibiao = null;
    target.tv_name = null;
    target.tv_yunfei = null;
    target.tv_xiaoliang = null;
    target.tv_address = null;
    target.tv_Attributes = null;
    target.tv_goods_evaluate = null;
    target.tv_question_num = null;
    target.ll_question_one = null;
    target.ll_question_two = null;
    target.tv_question_one = null;
    target.tv_question_two = null;
    target.tv_num_one = null;
    target.tv_num_two = null;
    target.ll_specification = null;
    target.iv_more_tuan = null;
    target.ll_goods_evaluate = null;
    target.web_view = null;
    target.tv_spce = null;
  }
}
