/*
 * Shows a paged list of articles with pull-to-refresh and load-more. page and size describe each
 * request. The first load and every refresh ask for page 1 with isRefresh true, and each load-more
 * moves to the next page with isRefresh false. The presenter answers through setData, which
 * replaces the list on refresh and appends to it on load-more.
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
import com.lansatec.adapter.LoveFarmersMoreAdapter;
import com.lansatec.moudle.bean.ArticleBean;
import com.lansatec.presenter.LoveFarmersMorePresenter;
import com.lansatec.view.interfaces.LoveFarmersMoreView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class LoveFarmersMoreActivity extends BaseActivity<LoveFarmersMoreView, LoveFarmersMorePresenter> implements LoveFarmersMoreView {


    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private LoveFarmersMoreAdapter loveFarmersMoreAdapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, LoveFarmersMoreActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_love_farmers_more;
    }


    /**
     * Page numbers start at 1, so the first load-more asks for page 2; size stays at 10 items per
     * request.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("爱心助农");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));


        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so after the first load this asks for
                // page 2 and after a refresh the count starts again from 2.
                page++;
                presenter.getData(page, size, false);
                // The load-more indicator is closed as soon as the request starts, without waiting
                // for setData.
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 here keeps later load-more requests counting from the first page
                // again.
                page = 1;
                presenter.getData(page, size, true);
                smartRefresh.finishRefresh();
            }
        });
        // A vertical, non-reversed list.
        recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loveFarmersMoreAdapter = new LoveFarmersMoreAdapter(this, R.layout.item_love_farmers_more);
        recyView.setAdapter(loveFarmersMoreAdapter);
        // The initial request passes true, so setData replaces the adapter's contents instead of
        // appending.
        presenter.getData(page, size, true);


    }

    @Override
    protected LoveFarmersMorePresenter createPresenter() {
        return new LoveFarmersMorePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定ButterKnife
    }

    @Override
    public void setData(ArrayList<ArticleBean> data, boolean isRefresh) {
        // For example, a refresh that returns 10 items leaves exactly those 10, while a load-more
        // after that leaves 20.
        if (isRefresh) {
            loveFarmersMoreAdapter.replaceAll(data);
        } else {
            loveFarmersMoreAdapter.addAll(data);
        }
    }
}
