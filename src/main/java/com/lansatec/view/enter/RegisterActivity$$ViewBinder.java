/*
 * Connects RegisterActivity to its layout. Eight views are found by id and stored on the target:
 * the nav bar, the phone, code and password inputs, the get-code text, the register button, the
 * agreement checkbox and the agreement text. Clicks on get-code, register and the agreement text
 * all go to the target's onViewClicked, which switches on view id. unbind nulls all eight fields.
 */
package com.lansatec.view.enter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so binding stops
    // at the first absent view.
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    // Debounced: a click that arrives before the listener re-arms is dropped instead of reaching
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.btn_Register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_Register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The checkbox gets no click listener here; the activity sets up its check-change handling.
    view = finder.findRequiredView(source, R.id.ck_Agreement, "field 'ckAgreement'");
    target.ckAgreement = finder.castView(view, R.id.ck_Agreement, "field 'ckAgreement'");
    view = finder.findRequiredView(source, R.id.tv_argeement, "field 'tvArgeement' and method 'onViewClicked'");
    target.tvArgeement = finder.castView(view, R.id.tv_argeement, "field 'tvArgeement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field, including the nav bar, so the activity keeps no view references.
    target.nav_bar = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.et_password = null;
    target.btnRegister = null;
    target.ckAgreement = null;
    target.tvArgeement = null;
  }
}
