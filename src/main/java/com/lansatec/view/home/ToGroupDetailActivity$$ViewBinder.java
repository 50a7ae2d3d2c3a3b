/*
 * Binds the group-buy detail screen. Fourteen fields are looked up by id and cast into the
 * activity. tv_share gets a click listener that forwards to onClick. tv_back gets a listener only,
 * with no field. unbind clears the fourteen fields but leaves the listeners on the views.
 */
package com.lansatec.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class ToGroupDetailActivity$$ViewBinder<T extends ToGroupDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    // The field is named recyView while the id is recy_view, so the description uses the field
    // name.
    view = finder.findRequiredView(source, R.id.recy_view, "field 'recyView'");
    target.recyView = finder.castView(view, R.id.recy_view, "field 'recyView'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_group_num, "field 'tv_group_num'");
    target.tv_group_num = finder.castView(view, R.id.tv_group_num, "field 'tv_group_num'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    // Clicks are debounced and passed to onClick, which tells tv_share from tv_back by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tv_hour'");
    target.tv_hour = finder.castView(view, R.id.tv_hour, "field 'tv_hour'");
    view = finder.findRequiredView(source, R.id.tv_fenzhong, "field 'tv_fenzhong'");
    target.tv_fenzhong = finder.castView(view, R.id.tv_fenzhong, "field 'tv_fenzhong'");
    view = finder.findRequiredView(source, R.id.tv_miao, "field 'tv_miao'");
    target.tv_miao = finder.castView(view, R.id.tv_miao, "field 'tv_miao'");
    view = finder.findRequiredView(source, R.id.ll_in_spelling, "field 'll_in_spelling'");
    target.ll_in_spelling = finder.castView(view, R.id.ll_in_spelling, "field 'll_in_spelling'");
    view = finder.findRequiredView(source, R.id.ll_success, "field 'll_success'");
    target.ll_success = finder.castView(view, R.id.ll_success, "field 'll_success'");
    // No field holds tv_back, so only the method is named and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are reset here; listeners set in bind stay attached to the views.
    target.nav_bar = null;
    target.recyView = null;
    target.iv_pic = null;
    target.tv_name = null;
    target.tv_group_num = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.tv_num = null;
    target.tv_share = null;
    target.tv_hour = null;
    target.tv_fenzhong = null;
    target.tv_miao = null;
    target.ll_in_spelling = null;
    target.ll_success = null;
  }
}
