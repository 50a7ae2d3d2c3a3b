/*
 * Connects a TuanDialog to its layout. bind looks up the title, the rule list and the dialog
 * container by id and casts each into the matching field. unbind clears all three. Unlike the
 * other two binders here, it attaches no click listeners.
 */
package com.lansatec.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansatec.R;

public class TuanDialog$$ViewBinder<T extends TuanDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_guizhe, "field 'lv_guizhe'");
    target.lv_guizhe = finder.castView(view, R.id.lv_guizhe, "field 'lv_guizhe'");
    view = finder.findRequiredView(source, R.id.ll_dialog, "field 'll_dialog'");
    target.ll_dialog = finder.castView(view, R.id.ll_dialog, "field 'll_dialog'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.lv_guizhe = null;
    target.ll_dialog = null;
  }
}
