/*
 * Shows the user's orders as tabbed pages. The launcher passes the index of the tab to open, and
 * init reads it. initData then sets a fragment pager adapter on the pager, links the pager to the
 * tab strip and selects that tab. Closing the screen posts a refresh-user-info event.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.rxbus.RxBus;
import com.flyco.tablayout.SlidingTabLayout;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.OrderTabViewPageAdapter;
import com.lansatec.presenter.OrderPresenter;
import com.lansatec.view.interfaces.OrderView;
import com.lansatec.widget.NavBar;

public class OrderActivity extends BaseActivity<OrderView,OrderPresenter> implements OrderView{
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.slid_tab)
    SlidingTabLayout slid_tab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Index of the tab selected when the screen opens.
     */
    private int position;

    public static Intent getLaunchIntent(Context context ,int position) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Defaults to 0, the first tab, when the extra is absent.
        position = getIntent().getIntExtra("position", 0);

        nav_bar.showBack();
        nav_bar.setTitle("我的订单");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initData();
    }

    private void initData() {
        OrderTabViewPageAdapter orderTabViewPageAdapter = new OrderTabViewPageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(orderTabViewPageAdapter);
        // The strip takes its tabs from the pager, so the adapter is set first and the current tab
        // is chosen last.
        slid_tab.setViewPager(viewpager);
        slid_tab.setCurrentTab(position);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void onDestroy() {
        // The event goes out after super.onDestroy. Subscribers on the user-info tag receive the
        // value 1 purely as a signal to reload.
        super.onDestroy();
        //发送刷新数据广播
        RxBus.getDefault().send(1,Constants.Rxbus.rxbus_refresh_user_info);
    }
}
