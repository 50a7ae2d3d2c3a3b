/*
 * Pages through a given list of fragments in order, using a state-saving adapter that may destroy
 * off-screen pages.
 */
package com.lansatec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 首页限时特卖：每个时段一页
 */
public class TabViewPageAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;

    public TabViewPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance already in the list and not a new one, so when a destroyed page
        // comes back the same object is handed out again.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
