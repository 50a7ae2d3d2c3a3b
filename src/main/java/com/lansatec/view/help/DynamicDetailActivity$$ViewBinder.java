/*
 * Binds the nav bar, comment list and reply field of the detail layout into DynamicDetailActivity,
 * and wires the tv_comment view to call comment().
 */
package com.lansatec.view.help;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class DynamicDetailActivity$$ViewBinder<T extends DynamicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.recy_view, "field 'recyView'");
    target.recyView = finder.castView(view, R.id.recy_view, "field 'recyView'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'et_reply'");
    target.et_reply = finder.castView(view, R.id.et_reply, "field 'et_reply'");
    view = finder.findRequiredView(source, R.id.tv_comment, "method 'comment'");
    // DebouncingOnClickListener drops clicks that arrive right after another, which keeps a quick
    // double tap from sending the same comment twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.comment();
        }
      });
  }

  /**
   * Only the three fields are nulled; the click listener stays attached to tv_comment.
   */
  @Override public void unbind(T target) {
    target.nav_bar = null;
    target.recyView = null;
    target.et_reply = null;
  }
}
