/*
 * Connects the sign-in screen's layout views to the activity's fields and detaches them again.
 * bind looks up six required views by id, casts each into its field on target, and makes the
 * sign-in text view call signIn through a debouncing click listener, so a quick double tap
 * triggers it once. unbind sets the same six fields to null, so any view access after unbind fails
 * with NullPointerException.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.corelibs.views.NoScrollingGridView;
import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.gv_data, "field 'gv_data'");
    target.gv_data = finder.castView(view, R.id.gv_data, "field 'gv_data'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tv_data'");
    target.tv_data = finder.castView(view, R.id.tv_data, "field 'tv_data'");
    view = finder.findRequiredView(source, R.id.tv_signin, "field 'tv_signin' and method 'signIn'");
    target.tv_signin = finder.castView(view, R.id.tv_signin, "field 'tv_signin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.tv_message_day, "field 'tv_message_day'");
    target.tv_message_day = finder.castView(view, R.id.tv_message_day, "field 'tv_message_day'");
  }

  @Override
  public void unbind(T target) {
    target.nav_bar = null;
    target.gv_data = null;
    target.tv_data = null;
    target.tv_signin = null;
    target.tv_message = null;
    target.tv_message_day = null;
  }
}
