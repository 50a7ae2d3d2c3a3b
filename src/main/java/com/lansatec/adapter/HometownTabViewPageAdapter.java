/*
 * Shows one fragment per category, and each page takes its title from the category at the same
 * index.
 */
package com.lansatec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lansatec.moudle.bean.ClassifyBean;

import java.util.ArrayList;

//家乡的味道：每个分类一页
public class HometownTabViewPageAdapter extends FragmentPagerAdapter {
    private ArrayList<ClassifyBean> tabs;
    /**
     * Parallel to tabs: page i shows fragments.get(i) under the name of tabs.get(i), so tabs needs
     * at least as many entries.
     */
    private ArrayList<Fragment> fragments;

    public HometownTabViewPageAdapter(FragmentManager fm, ArrayList<ClassifyBean> tabs, ArrayList<Fragment> fragments) {
        super(fm);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields an empty pager.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).categoryName;
    }
}
