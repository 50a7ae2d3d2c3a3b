/*
 * Shows a paged list of invitation records with pull-to-refresh and load-more, and switches to a
 * background image when the first page comes back empty. init sets up the nav bar, builds the
 * RecyclerView and its adapter, and asks the presenter for page 1. The refresh layout's listener
 * moves the shared page counter and calls the presenter again. The presenter answers through
 * setData, whose refresh flag decides whether the adapter's rows are replaced or appended.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.InvitationAdapter;
import com.lansatec.moudle.bean.InvitationBean;
import com.lansatec.presenter.InvitationListPresenter;
import com.lansatec.view.interfaces.InvitationListView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class InvitationListActivity extends BaseActivity<InvitationListView, InvitationListPresenter> implements InvitationListView {

    @Bind(R.id.iv_bg)
    ImageView iv_bg;

    @Bind(R.id.nav_bar)
    NavBar nav_bar;

    @Bind(R.id.recy_view)
    RecyclerView recy_view;
    private InvitationAdapter adapter;

    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Next page number sent to the presenter. It starts at 1, is reset to 1 on refresh, and is
     * incremented before each load-more request, so after two load-mores the request asks for page
     * 3.
     */
    private int page = 1;
    /**
     * Rows requested per page, fixed at 10.
     */
    private int size = 10;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, InvitationListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_invitation_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("邀请名单");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));

        initRecy();

        // The true flag marks this as a first-page load, so setData either replaces the rows or
        // shows the empty background.
        presenter.getData(page, size, true);
    }

    private void initRecy() {
        recy_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new InvitationAdapter(this, R.layout.item_invitation);
        recy_view.setAdapter(adapter);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advancing the counter before the call makes the request ask for the page after
                // the last one requested.
                page++;
                presenter.getData(page, size, false);
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getData(page, size, true);
                smartRefresh.finishRefresh();
            }
        });
    }

    @Override
    protected InvitationListPresenter createPresenter() {
        return new InvitationListPresenter();
    }

    /**
     * For a refresh, a non-empty list replaces all rows and shows the list, while a null or empty
     * list hides the refresh layout and shows iv_bg instead. For a load-more, the list stays
     * visible and the page is appended, so an empty page leaves the existing rows in place.
     */
    @Override
    public void setData(ArrayList<InvitationBean> data, boolean refresh) {
        if (refresh) {
            if (data != null && data.size() > 0) {
                smartRefresh.setVisibility(View.VISIBLE);
                iv_bg.setVisibility(View.GONE);
                if (refresh) {
                    adapter.replaceAll(data);
                } else {
                    adapter.addAll(data);
                }
            } else {
                smartRefresh.setVisibility(View.GONE);
                iv_bg.setVisibility(View.VISIBLE);
            }
        } else {
            smartRefresh.setVisibility(View.VISIBLE);
            iv_bg.setVisibility(View.GONE);
            adapter.addAll(data);
        }
    }
}
