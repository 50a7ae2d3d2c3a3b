/*
 * Connects LoginForShortcutFragment to its layout. bind finds the phone and code inputs, the
 * send-code and login buttons and the title bar by id, casts each one to its field's type and
 * stores it on the target. Clicks on both buttons go to the target's single onViewClicked. unbind
 * clears the same fields, so the fragment holds no views once its view is gone.
 */
package com.lansatec.view.enter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class LoginForShortcutFragment$$ViewBinder<T extends LoginForShortcutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every listed
    // view must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_UserPhone, "field 'etUserPhone'");
    target.etUserPhone = finder.castView(view, R.id.et_UserPhone, "field 'etUserPhone'");
    view = finder.findRequiredView(source, R.id.et_UserCode, "field 'etUserCode'");
    target.etUserCode = finder.castView(view, R.id.et_UserCode, "field 'etUserCode'");
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = finder.castView(view, R.id.btn_sendCode, "field 'btnSendCode'");
    // The debouncing listener drops a repeat click that arrives before it re-arms, then forwards
    // accepted clicks to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_Login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
  }

  @Override
  public void unbind(T target) {
    target.etUserPhone = null;
    target.etUserCode = null;
    target.btnSendCode = null;
    target.btnLogin = null;
    target.rlTitle = null;
  }
}
