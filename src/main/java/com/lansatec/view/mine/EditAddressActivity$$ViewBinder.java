/*
 * Connects the edit-address screen's layout to its EditAddressActivity instance. bind looks up
 * each view by id, casts it into the matching field and routes clicks on two views to activity
 * methods. unbind clears those fields again. The description string passed with each lookup names
 * the field or method involved and is used in the error raised when a required view is absent.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.suke.widget.SwitchButton;
import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout without one of these ids fails here
   * instead of leaving a null field. The shared view variable is reused for each id in turn, and
   * it is what the click listeners below are attached to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.et_Input_Username, "field 'et_Input_Username'");
    target.et_Input_Username = finder.castView(view, R.id.et_Input_Username, "field 'et_Input_Username'");
    view = finder.findRequiredView(source, R.id.et_Input_UserPhone, "field 'et_Input_UserPhone'");
    target.et_Input_UserPhone = finder.castView(view, R.id.et_Input_UserPhone, "field 'et_Input_UserPhone'");
    view = finder.findRequiredView(source, R.id.et_Input_XiangXiDiZhi, "field 'et_Input_XiangXiDiZhi'");
    target.et_Input_XiangXiDiZhi = finder.castView(view, R.id.et_Input_XiangXiDiZhi, "field 'et_Input_XiangXiDiZhi'");
    view = finder.findRequiredView(source, R.id.tv_txt_JieDao, "field 'tv_txt_JieDao'");
    target.tv_txt_JieDao = finder.castView(view, R.id.tv_txt_JieDao, "field 'tv_txt_JieDao'");
    view = finder.findRequiredView(source, R.id.tv_Show_JieDao, "field 'tv_Show_JieDao'");
    target.tv_Show_JieDao = finder.castView(view, R.id.tv_Show_JieDao, "field 'tv_Show_JieDao'");
    // This view is both stored in a field and given a click handler, so its description names the
    // field and the getArea method together.
    view = finder.findRequiredView(source, R.id.rl_choice_address, "field 'rl_choice_address' and method 'getArea'");
    target.rl_choice_address = finder.castView(view, R.id.rl_choice_address, "field 'rl_choice_address'");
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the current
    // one has been handled, so a double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getArea();
      }
    });
    view = finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.switch_button, "field 'switchButton'");
    // The delete button is bound only to a click handler and has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.delete();
      }
    });
  }

  /**
   * Only the view fields are reset to null here; the click listeners attached in bind are left on
   * the views.
   */
  @Override public void unbind(T target) {
    target.nav_bar = null;
    target.et_Input_Username = null;
    target.et_Input_UserPhone = null;
    target.et_Input_XiangXiDiZhi = null;
    target.tv_txt_JieDao = null;
    target.tv_Show_JieDao = null;
    target.rl_choice_address = null;
    target.switchButton = null;
  }
}
