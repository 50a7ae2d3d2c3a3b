/*
 * Supplies one HomePageChildFragment per tab of a user's home page. Titles come from the given tab
 * list, and the same userId is passed to every page.
 */
package com.lansatec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lansatec.view.mine.HomePageChildFragment;

import java.util.ArrayList;

public class HomePageTabViewPageAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private ArrayList<String> tabs;
    private String userId;

    public HomePageTabViewPageAdapter(FragmentManager fm, ArrayList<String> tabs,String userId) {
        super(fm);
        this.tabs = tabs;
        this.fm = fm;
        this.userId = userId;
    }


    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position. Each
        // page learns which tab it is from its index.
        return HomePageChildFragment.newInstance(position,userId);
    }

    @Override
    public int getCount() {
        // A null tab list gives zero pages, so getPageTitle is never asked for a title.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }

}
