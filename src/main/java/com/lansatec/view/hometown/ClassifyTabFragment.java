/*
 * Hosts the classification tabs: it titles the navigation bar, colours the status bar, fills the
 * pager from ClassifyTabViewPageAdapter and ties the sliding tab strip to that pager. The
 * presenter only comes from createPresenter; init makes no calls on it.
 */
package com.lansatec.view.hometown;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.corelibs.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.lansatec.R;
import com.lansatec.adapter.ClassifyTabViewPageAdapter;
import com.lansatec.presenter.ClassifyTabPresenter;
import com.lansatec.view.interfaces.ClassifyTabView;
import com.lansatec.widget.NavBar;

public class ClassifyTabFragment extends BaseFragment<ClassifyTabView, ClassifyTabPresenter> implements ClassifyTabView {
    @Bind(R.id.slid_tab)
    SlidingTabLayout slid_tab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.nav_bar)
    NavBar nav_bar;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_classify_tab;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.setTitle("分类");
        nav_bar.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.status_bar_color1));
        // getChildFragmentManager makes the pager's pages children of this fragment instead of the
        // activity.
        ClassifyTabViewPageAdapter classifyTabViewPageAdapter = new ClassifyTabViewPageAdapter(getChildFragmentManager());
        viewpager.setAdapter(classifyTabViewPageAdapter);
        // The pager must already have its adapter when it is linked, because the tab strip builds
        // its tabs from that adapter.
        slid_tab.setViewPager(viewpager);
        slid_tab.setCurrentTab(0);
    }

    @Override
    protected ClassifyTabPresenter createPresenter() {
        return new ClassifyTabPresenter();
    }
}
