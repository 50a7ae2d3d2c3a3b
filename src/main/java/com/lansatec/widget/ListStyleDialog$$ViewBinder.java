/*
 * Binds ListStyleDialog's title text, list, confirm button and outer layout by id, throwing if any
 * is missing, and gives the confirm button a debounced listener that calls the dialog's click().
 * unbind nulls the four fields but leaves the listener on the button.
 */
package com.lansatec.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class ListStyleDialog$$ViewBinder<T extends com.lansatec.widget.ListStyleDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    // The confirm button is both a field and the click source, so one lookup serves both and the
    // description names both uses.
    view = finder.findRequiredView(source, R.id.btn_confim, "field 'btn_confim' and method 'click'");
    target.btn_confim = finder.castView(view, R.id.btn_confim, "field 'btn_confim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dialog, "field 'll_dialog'");
    target.ll_dialog = finder.castView(view, R.id.ll_dialog, "field 'll_dialog'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.mRecycleView = null;
    target.btn_confim = null;
    target.ll_dialog = null;
  }
}
