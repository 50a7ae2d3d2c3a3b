/*
 * Supplies the order-list pager with one OrderTypeFragment per tab and titles from the fixed tabs
 * array.
 */
package com.lansatec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lansatec.view.mine.OrderTypeFragment;

public class OrderTabViewPageAdapter extends FragmentPagerAdapter {
    /**
     * The array length gives the page count, which is 4. Index i here is both the title and the
     * argument to newInstance.
     */
    private String[] tabs = {"全部","待付款","待收货","待评价"};
    public OrderTabViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment receives only the tab index, from 0 to 3, and derives its filter from it.
        return OrderTypeFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
