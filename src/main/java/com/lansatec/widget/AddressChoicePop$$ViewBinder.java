/*
 * Binds the AddressSelector with id address from the content view into the target's
 * addressSelector field, failing if it is absent, and clears that field on unbind.
 */
package com.lansatec.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lansatec.R;
import com.lansatec.widget.addresspicker.AddressSelector;

public class AddressChoicePop$$ViewBinder<T extends AddressChoicePop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address, "field 'addressSelector'");
    target.addressSelector = finder.castView(view, R.id.address, "field 'addressSelector'");
  }

  @Override
  public void unbind(T target) {
    target.addressSelector = null;
  }
}
