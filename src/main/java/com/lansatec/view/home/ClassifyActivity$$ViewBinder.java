/*
 * Looks up four views by id in the given source, casts each to the type of the matching field on
 * the activity, and stores it there; unbind clears the same four fields. The string passed with
 * each id names the field, so a lookup or cast failure can report which binding broke.
 */
package com.lansatec.view.home;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansatec.R;
import com.lansatec.widget.NavBar;

// Generated code from Butter Knife. Do not modify!
public class ClassifyActivity$$ViewBinder<T extends com.lansatec.view.home.ClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at bind time if the layout has no view with this id, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
    target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
    view = finder.findRequiredView(source, R.id.lv_classify, "field 'lvClassify'");
    target.lvClassify = finder.castView(view, R.id.lv_classify, "field 'lvClassify'");
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smartRefresh, "field 'smartRefresh'");
  }

  @Override 
  public void unbind(T target) {
    // Clearing every bound field drops the target's references to its views after unbinding.
    target.nav_bar = null;
    target.lvClassify = null;
    target.lvGoods = null;
    target.smartRefresh = null;
  }
}
