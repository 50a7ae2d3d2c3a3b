/*
 * Wires the views of a LoveFarmersActivity layout into the activity's fields by id and sends
 * clicks on the "more" text view to the activity's onViewClicked. bind looks up each view with
 * findRequiredView, which fails if the id is missing from the layout, and then casts it to the
 * field's type. unbind clears the same five fields so the activity stops holding the views.
 */
package com.lansatec.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.corelibs.views.NoScrollingListView;
import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class LoveFarmersActivity$$ViewBinder<T extends LoveFarmersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.lv_book, "field 'lv_book'");
    target.lv_book = finder.castView(view, R.id.lv_book, "field 'lv_book'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.lv_good, "field 'lv_good'");
    target.lv_good = finder.castView(view, R.id.lv_good, "field 'lv_good'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // The debouncing listener lets only one of several taps in quick succession reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nav_bar = null;
    target.lv_book = null;
    target.iv_head = null;
    target.lv_good = null;
    target.tvMore = null;
  }
}
