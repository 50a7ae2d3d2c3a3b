/*
 * Lists articles in a vertical RecyclerView with pull-to-refresh and load-more, fetched from
 * HometownAirtclePresenter ten at a time. init sets a fixed title and requests page 1. Refresh
 * resets page to 1 and load-more increments it. The isRefresh flag passed to getData returns in
 * setData, where it decides between replacing and appending the adapter's items.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.HometownAirtcleAdapter;
import com.lansatec.moudle.bean.ArticleBean;
import com.lansatec.presenter.HometownAirtclePresenter;
import com.lansatec.view.interfaces.HometownAirtcleView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

/**
 * 家乡印象
 */
public class HometownAirtcleActivity extends BaseActivity<HometownAirtcleView, HometownAirtclePresenter> implements HometownAirtcleView {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private HometownAirtcleAdapter hometownAirtcleAdapter;

    /**
     * No extras are needed, since init always starts from the page field's initial value of 1.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, HometownAirtcleActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_hometown_airtcle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("家乡印象");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initRecy();
        presenter.getData(page, size, true);
    }

    private void initRecy() {
        recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        hometownAirtcleAdapter = new HometownAirtcleAdapter(this, R.layout.item_hometown_airtcle);
        recyView.setAdapter(hometownAirtcleAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The new page number is sent at once, and the load-more indicator closes right
                // after the request is made.
                page++;
                presenter.getData(page, size, false);
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 with isRefresh true, so setData replaces the
                // whole list.
                page = 1;
                presenter.getData(page, size, true);
                smartRefresh.finishRefresh();

            }
        });
    }

    /**
     * Field initializers run when the activity is constructed, so page and size are already 1 and
     * 10 when init first calls getData.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected HometownAirtclePresenter createPresenter() {
        return new HometownAirtclePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to this activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void setData(ArrayList<ArticleBean> airtcleBeen, boolean isRefresh) {
        // Example: after a refresh the adapter holds only the returned page, and a later load-more
        // for page 2 adds its items after them.
        if (isRefresh) {
            hometownAirtcleAdapter.replaceAll(airtcleBeen);
        } else {
            hometownAirtcleAdapter.addAll(airtcleBeen);
        }

    }
}
