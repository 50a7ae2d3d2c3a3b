/*
 * Connects the new-address form's views to NewAddressActivity's fields and routes taps on the area
 * row to its getArea method. bind finds each view by id in the source and casts it to the field's
 * type. unbind nulls the seven fields it set, so no view stays referenced after unbinding.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suke.widget.SwitchButton;
import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class NewAddressActivity$$ViewBinder<T extends NewAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_choice_area, "field 'tvChoiceArea'");
    target.tvChoiceArea = finder.castView(view, R.id.tv_choice_area, "field 'tvChoiceArea'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    // The quoted description names the field in the error raised when the id is missing or the
    // view has another type.
    view = finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.switch_button, "field 'switchButton'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'll_main'");
    target.ll_main = finder.castView(view, R.id.ll_main, "field 'll_main'");
    // The area row is looked up only to attach the click handler. No field keeps it, so unbind has
    // nothing to clear for it, and repeated quick taps are dropped by the debouncing listener.
    view = finder.findRequiredView(source, R.id.rl_choice_address, "method 'getArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getArea();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nav_bar = null;
    target.etUsername = null;
    target.etPhone = null;
    target.tvChoiceArea = null;
    target.etAddress = null;
    target.switchButton = null;
    target.ll_main = null;
  }
}
