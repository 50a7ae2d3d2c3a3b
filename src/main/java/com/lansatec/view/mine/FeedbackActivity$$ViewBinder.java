/*
 * Binds the nav bar and the feedback input field by resource id, fails if either is missing from
 * the layout, and nulls both on unbind.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    // The mixed-case id must match the layout resource exactly, because R.id names are
    // case-sensitive.
    view = finder.findRequiredView(source, R.id.et_input_Content, "field 'et_input_Content'");
    target.et_input_Content = finder.castView(view, R.id.et_input_Content, "field 'et_input_Content'");
  }

  @Override public void unbind(T target) {
    target.nav_bar = null;
    target.et_input_Content = null;
  }
}
