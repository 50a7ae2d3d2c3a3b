/*
 * Wires the four view fields of GiftCardRecordActivity to their layout views and clears them
 * again. bind looks up each required view by resource id in the source and casts it into the
 * matching field of the target. unbind sets the same four fields to null, so the target must not
 * use them after unbinding.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.corelibs.views.NoScrollingListView;
import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class GiftCardRecordActivity$$ViewBinder<T extends GiftCardRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted string names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'");
    target.lv_data = finder.castView(view, R.id.lv_data, "field 'lv_data'");
    view = finder.findRequiredView(source, R.id.tv_face_value, "field 'tv_face_value'");
    target.tv_face_value = finder.castView(view, R.id.tv_face_value, "field 'tv_face_value'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
  }

  @Override
  public void unbind(T target) {
    target.nav_bar = null;
    target.lv_data = null;
    target.tv_face_value = null;
    target.tv_money = null;
  }
}
