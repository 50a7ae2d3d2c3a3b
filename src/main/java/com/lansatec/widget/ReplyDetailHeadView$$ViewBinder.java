/*
 * Binds the five views of a reply header and routes taps on the avatar to the target's onClick.
 * unbind nulls the fields again.
 */
package com.lansatec.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class ReplyDetailHeadView$$ViewBinder<T extends com.lansatec.widget.ReplyDetailHeadView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.riv_head, "field 'riv_head' and method 'onClick'");
    target.riv_head = finder.castView(view, R.id.riv_head, "field 'riv_head'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession before it forwards
    // one. The listener stays on the view after unbind, which only clears fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Every lookup is required, so a missing id throws during bind rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_prise, "field 'tv_prise'");
    target.tv_prise = finder.castView(view, R.id.tv_prise, "field 'tv_prise'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override
  public void unbind(T target) {
    target.riv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_prise = null;
    target.tv_content = null;
  }
}
