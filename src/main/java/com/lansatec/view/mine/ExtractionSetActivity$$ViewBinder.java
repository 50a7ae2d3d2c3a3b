/*
 * Binds the four view fields of the extraction settings screen and wires the ll_band row to call
 * the activity's onClick. Each view is looked up by id and must exist in the layout. unbind nulls
 * the fields but does not remove the click listener.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class ExtractionSetActivity$$ViewBinder<T extends ExtractionSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.ll_band, "field 'll_band' and method 'onClick'");
    target.ll_band = finder.castView(view, R.id.ll_band, "field 'll_band'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_name, "field 'tv_bind_name'");
    target.tv_bind_name = finder.castView(view, R.id.tv_bind_name, "field 'tv_bind_name'");
    // et_name is cast to TextView here because that is the field's declared type in the activity.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
  }

  @Override public void unbind(T target) {
    target.nav_bar = null;
    target.ll_band = null;
    target.tv_bind_name = null;
    target.et_name = null;
  }
}
