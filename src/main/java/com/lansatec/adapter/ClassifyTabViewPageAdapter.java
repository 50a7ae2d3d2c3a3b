/*
 * Supplies a two-page pager whose pages are ClassifyTabChildFragment instances built from the page
 * position and titled from a fixed array.
 */
package com.lansatec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lansatec.view.hometown.ClassifyTabChildFragment;

//分类：第一页按地域(plType 1)，第二页按品质(plType 2)
public class ClassifyTabViewPageAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from this array, so adding a title adds a page whose position is passed
     * to newInstance.
     */
    private String[] tabs = {"地域", "品质"};

    public ClassifyTabViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ClassifyTabChildFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
