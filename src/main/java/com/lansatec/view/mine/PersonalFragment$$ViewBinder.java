/*
 * Generated ButterKnife binder for PersonalFragment that assigns the two image views, the text
 * field and the submit button. Clicks on the two images and the button all go to the fragment's
 * single onClick, which tells them apart by view id. Each listener is a DebouncingOnClickListener,
 * which drops rapid repeat clicks, and unbind clears the four fields but leaves the listeners
 * attached to the views.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_add_zheng, "field 'ivAddZheng' and method 'onClick'");
    target.ivAddZheng = finder.castView(view, R.id.iv_add_zheng, "field 'ivAddZheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_fan, "field 'ivAddFan' and method 'onClick'");
    target.ivAddFan = finder.castView(view, R.id.iv_add_fan, "field 'ivAddFan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field gets no click listener; only the three ids listed in the fragment's @OnClick
    // do.
    view = finder.findRequiredView(source, R.id.et_inputNum, "field 'etInputNum'");
    target.etInputNum = finder.castView(view, R.id.et_inputNum, "field 'etInputNum'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivAddZheng = null;
    target.ivAddFan = null;
    target.etInputNum = null;
    target.btnSubmit = null;
  }
}
