/*
 * Binds JoinContentPartnerCheckActivity's nav bar, image and two text fields to views in its
 * layout using ButterKnife's Finder. Each lookup finds the view by id, requires it to exist and
 * casts it to the field's declared type. unbind nulls the same four fields.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class JoinContentPartnerCheckActivity$$ViewBinder<T extends JoinContentPartnerCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // tv_phone is bound like the others because the activity toggles its visibility according to
    // the status.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
  }

  @Override
  public void unbind(T target) {
    target.nav_bar = null;
    target.iv_pic = null;
    target.tv_content = null;
    target.tv_phone = null;
  }
}
