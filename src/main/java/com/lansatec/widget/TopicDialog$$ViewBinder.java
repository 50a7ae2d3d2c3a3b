/*
 * Connects a TopicDialog to its inflated layout. bind looks up each required view by id and casts
 * it into the dialog's fields. It also sends debounced clicks on the dismiss image to the dialog's
 * onClick. unbind clears the two text fields again.
 */
package com.lansatec.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class TopicDialog$$ViewBinder<T extends TopicDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'tv_enter'");
    target.tv_enter = finder.castView(view, R.id.tv_enter, "field 'tv_enter'");
    // The dismiss image only gets a click listener and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_user_name = null;
    target.tv_enter = null;
  }
}
