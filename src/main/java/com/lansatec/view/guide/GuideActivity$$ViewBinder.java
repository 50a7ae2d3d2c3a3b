/*
 * Binds three views from the guide layout into a GuideActivity's fields and releases them again.
 * bind looks up each id with findRequiredView, which fails when the view is absent, then casts it
 * to the field's type; unbind nulls the same three fields so the activity no longer holds them.
 */
package com.lansatec.view.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansatec.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'");
    target.viewpage = finder.castView(view, R.id.viewpage, "field 'viewpage'");
    view = finder.findRequiredView(source, R.id.llpoint, "field 'llPoint'");
    target.llPoint = finder.castView(view, R.id.llpoint, "field 'llPoint'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'");
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
  }

  @Override public void unbind(T target) {
    target.viewpage = null;
    target.llPoint = null;
    target.tv_start = null;
  }
}
