/*
 * Looks up each view of a HomeHeadView by resource id, casts it into the matching field of the
 * target, and gives several views debounced click listeners that all call the target's single
 * onViewClicked(View), so that handler must tell clicks apart by the clicked view's id. Every
 * lookup is required: findRequiredView throws when the id is not found in source, and the quoted
 * description names the field or method in the error. bind must run before the target reads any of
 * these fields; unbind then clears them so the target stops holding the views.
 */
package com.lansatec.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class HomeHeadView$$ViewBinder<T extends com.lansatec.widget.HomeHeadView> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches source for each id and target receives the results; both are final so the
   * anonymous listeners below can capture target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // found on the line just before it; moving a lookup breaks that pairing.
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // The id is tab but the field is tab_lay, so renaming either one means changing both this
    // lookup and the cast on the next line.
    view = finder.findRequiredView(source, R.id.tab, "field 'tab_lay'");
    target.tab_lay = finder.castView(view, R.id.tab, "field 'tab_lay'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_banner, "field 'tv_banner'");
    target.tv_banner = finder.castView(view, R.id.tv_banner, "field 'tv_banner'");
    view = finder.findRequiredView(source, R.id.recy_view, "field 'recy_view'");
    target.recy_view = finder.castView(view, R.id.recy_view, "field 'recy_view'");
    view = finder.findRequiredView(source, R.id.recy_lipin, "field 'recy_lipin'");
    target.recy_lipin = finder.castView(view, R.id.recy_lipin, "field 'recy_lipin'");
    view = finder.findRequiredView(source, R.id.tv_love, "field 'tv_love'");
    target.tv_love = finder.castView(view, R.id.tv_love, "field 'tv_love'");
    view = finder.findRequiredView(source, R.id.tv_youjihui, "field 'tv_youjihui'");
    target.tv_youjihui = finder.castView(view, R.id.tv_youjihui, "field 'tv_youjihui'");
    view = finder.findRequiredView(source, R.id.tv_tese, "field 'tv_tese'");
    target.tv_tese = finder.castView(view, R.id.tv_tese, "field 'tv_tese'");
    view = finder.findRequiredView(source, R.id.tv_jiaxiang, "field 'tv_jiaxiang'");
    target.tv_jiaxiang = finder.castView(view, R.id.tv_jiaxiang, "field 'tv_jiaxiang'");
    view = finder.findRequiredView(source, R.id.tv_linshi, "field 'tv_linshi'");
    target.tv_linshi = finder.castView(view, R.id.tv_linshi, "field 'tv_linshi'");
    view = finder.findRequiredView(source, R.id.tv_liangyou, "field 'tv_liangyou'");
    target.tv_liangyou = finder.castView(view, R.id.tv_liangyou, "field 'tv_liangyou'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend'");
    target.tv_recommend = finder.castView(view, R.id.tv_recommend, "field 'tv_recommend'");
    view = finder.findRequiredView(source, R.id.tv_sign_in, "field 'tv_sign_in'");
    target.tv_sign_in = finder.castView(view, R.id.tv_sign_in, "field 'tv_sign_in'");
    // iv_pintuan is both a field and a click source, so the description names both uses and a
    // missing view reports both.
    view = finder.findRequiredView(source, R.id.iv_pintuan, "field 'iv_pintuan' and method 'onViewClicked'");
    target.iv_pintuan = finder.castView(view, R.id.iv_pintuan, "field 'iv_pintuan'");
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the re-enable it
    // posts to the main thread has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the view that was tapped; the target's handler gets the same method for every
        // listener in this binder and must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    // Same field-plus-listener pairing as iv_pintuan above.
    view = finder.findRequiredView(source, R.id.iv_manjian, "field 'iv_manjian' and method 'onViewClicked'");
    target.iv_manjian = finder.castView(view, R.id.iv_manjian, "field 'iv_manjian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_love, "field 'iv_love'");
    target.iv_love = finder.castView(view, R.id.iv_love, "field 'iv_love'");
    view = finder.findRequiredView(source, R.id.iv_youjihui, "field 'iv_youjihui'");
    target.iv_youjihui = finder.castView(view, R.id.iv_youjihui, "field 'iv_youjihui'");
    view = finder.findRequiredView(source, R.id.iv_tese, "field 'iv_tese'");
    target.iv_tese = finder.castView(view, R.id.iv_tese, "field 'iv_tese'");
    view = finder.findRequiredView(source, R.id.iv_jiaxiang, "field 'iv_jiaxiang'");
    target.iv_jiaxiang = finder.castView(view, R.id.iv_jiaxiang, "field 'iv_jiaxiang'");
    view = finder.findRequiredView(source, R.id.iv_linshi, "field 'iv_linshi'");
    target.iv_linshi = finder.castView(view, R.id.iv_linshi, "field 'iv_linshi'");
    view = finder.findRequiredView(source, R.id.iv_liangyou, "field 'iv_liangyou'");
    target.iv_liangyou = finder.castView(view, R.id.iv_liangyou, "field 'iv_liangyou'");
    view = finder.findRequiredView(source, R.id.iv_recommend, "field 'iv_recommend'");
    target.iv_recommend = finder.castView(view, R.id.iv_recommend, "field 'iv_recommend'");
    view = finder.findRequiredView(source, R.id.iv_sign_in, "field 'iv_sign_in'");
    target.iv_sign_in = finder.castView(view, R.id.iv_sign_in, "field 'iv_sign_in'");
    // From here on, ll_love and the views after it are looked up only to attach a listener; no
    // field keeps them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_love, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_youjihui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tese, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jiaxiang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three "more" text views use the same shared handler as the layout rows, so their ids
    // must also be handled in onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_more_freshFruit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_gift, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_goods, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_linshi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_liangyou, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recommend, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sign_in, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same 24 view fields that bind filled, in the same order; the listeners set on the
   * views stay attached, and only the target's references are dropped.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.tab_lay = null;
    target.viewpager = null;
    target.tv_banner = null;
    target.recy_view = null;
    target.recy_lipin = null;
    target.tv_love = null;
    target.tv_youjihui = null;
    target.tv_tese = null;
    target.tv_jiaxiang = null;
    target.tv_linshi = null;
    target.tv_liangyou = null;
    target.tv_recommend = null;
    target.tv_sign_in = null;
    target.iv_pintuan = null;
    target.iv_manjian = null;
    target.iv_love = null;
    target.iv_youjihui = null;
    target.iv_tese = null;
    target.iv_jiaxiang = null;
    target.iv_linshi = null;
    target.iv_liangyou = null;
    target.iv_recommend = null;
    target.iv_sign_in = null;
  }
}
