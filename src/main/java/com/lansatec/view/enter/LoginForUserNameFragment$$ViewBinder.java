/*
 * Connects LoginForUserNameFragment to its layout. The phone and password inputs, the login button
 * and the forgot-password text are found by id and stored on the target. Clicks on the last two
 * both go to onViewClicked. unbind nulls the same four fields.
 */
package com.lansatec.view.enter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class LoginForUserNameFragment$$ViewBinder<T extends LoginForUserNameFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted description.
    view = finder.findRequiredView(source, R.id.et_UserPhone, "field 'etUserPhone'");
    target.etUserPhone = finder.castView(view, R.id.et_UserPhone, "field 'etUserPhone'");
    view = finder.findRequiredView(source, R.id.et_UserPass, "field 'etUserPass'");
    target.etUserPass = finder.castView(view, R.id.et_UserPass, "field 'etUserPass'");
    view = finder.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_Login, "field 'btnLogin'");
    // Repeated clicks in quick succession are dropped before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fogotPass, "field 'tvFogotPass' and method 'onViewClicked'");
    target.tvFogotPass = finder.castView(view, R.id.tv_fogotPass, "field 'tvFogotPass'");
    // This is the same listener type as on the login button, so the target tells the two apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etUserPhone = null;
    target.etUserPass = null;
    target.btnLogin = null;
    target.tvFogotPass = null;
  }
}
