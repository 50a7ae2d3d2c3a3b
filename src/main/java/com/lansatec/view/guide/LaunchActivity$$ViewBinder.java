/*
 * Binds the single image view of the launch layout into LaunchActivity.iv_pic, failing if the id
 * is missing, and clears that field on unbind.
 */
package com.lansatec.view.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lansatec.R;

public class LaunchActivity$$ViewBinder<T extends LaunchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
  }

  @Override public void unbind(T target) {
    target.iv_pic = null;
  }
}
