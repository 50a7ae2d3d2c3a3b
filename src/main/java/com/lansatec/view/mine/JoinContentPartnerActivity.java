/*
 * Presents two fragment pages, built by PersonalFragment and EnterpriseFragment, under a sliding
 * tab strip. init sets up the nav bar and fills the fragment list. It then attaches a pager
 * adapter to the ViewPager and links the tab strip to the pager. The adapter reads both the
 * fragment list and the title array held by the activity.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.lansatec.R;
import com.lansatec.presenter.JoinContentPartnerPresenter;
import com.lansatec.view.interfaces.JoinContentPartnerView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class JoinContentPartnerActivity extends BaseActivity<JoinContentPartnerView, JoinContentPartnerPresenter> implements JoinContentPartnerView {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;

    @Bind(R.id.slid_tab)
    SlidingTabLayout slid_tab;

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Pages in tab order: index 0 pairs with mtitles[0] and index 1 with mtitles[1].
     */
    private ArrayList<Fragment> fragments;

    private String[] mtitles = new String[]{
            "个人",
            "企业"
    };

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, JoinContentPartnerActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_join_content_partner;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("成为内容合伙人");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));

        // This must run before the adapter is created, because getItem reads this list.
        initFragment();

        CollectVpAdapter adapter = new CollectVpAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The link is made after the pager has its adapter, because the tab strip reads the page
        // count and titles from that adapter.
        slid_tab.setViewPager(viewpager);
    }

    class CollectVpAdapter extends FragmentStatePagerAdapter {

        public CollectVpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the title array, so the fragment list must hold at least as
            // many entries as there are titles, or getItem goes out of range.
            return mtitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mtitles[position];
        }
    }

    @Override
    protected JoinContentPartnerPresenter createPresenter() {
        return new JoinContentPartnerPresenter();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(PersonalFragment.newInstance());
        fragments.add(EnterpriseFragment.newInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs each result after handing it to the superclass.
        Log.e("TAG", "onActivityResult:" + "JoinContentPartnerActivity");
    }
}
