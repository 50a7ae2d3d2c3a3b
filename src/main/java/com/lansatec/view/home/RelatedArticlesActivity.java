/*
 * Shows a paged list of articles linked to one goods id, with pull-to-refresh and load-more. init
 * reads the goods id, sets up the nav bar and a vertical list, registers the refresh listener and
 * requests page 1. Every presenter request carries page and size. setList receives a page along
 * with a refresh flag: true replaces the rows and false appends them.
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
import com.lansatec.adapter.RelatedArticleAdapter;
import com.lansatec.moudle.bean.RelatedArticlesBean;
import com.lansatec.presenter.RelatedArticlesPresenter;
import com.lansatec.view.interfaces.RelatedArticlesView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class RelatedArticlesActivity extends BaseActivity<RelatedArticlesView, RelatedArticlesPresenter> implements RelatedArticlesView {
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    private RelatedArticleAdapter articleAdapter;
    private String goodsId;
    /**
     * Current page, counted from 1. A refresh resets it to 1, and each load-more raises it by one
     * before its request. For example, after two load-mores a refresh asks for page 1, and the
     * next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Fixed page size, sent with every request.
     */
    private int size = 10;

    public static Intent getLaunchIntent(Context context, String id) {
        Intent intent = new Intent(context, RelatedArticlesActivity.class);
        intent.putExtra("goodsId", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acat_related_articles;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        goodsId = getIntent().getStringExtra("goodsId");
        nav_bar.showBack();
        nav_bar.setTitle("相关文章");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        articleAdapter = new RelatedArticleAdapter(this, R.layout.item_related_articles);
        recyView.setAdapter(articleAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request, so the first load-more after the initial load asks
                // for page 2.
                page++;
                presenter.getArticleList(goodsId, page, size, false);
                // Called right after the request is started, so the load-more indicator closes
                // without waiting for setList.
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                presenter.getArticleList(goodsId, page, size, true);
                smartRefresh.finishRefresh();
            }
        });
        // The first load passes refresh as true, so its rows replace whatever the adapter holds.
        presenter.getArticleList(goodsId, page, size, true);
    }

    @Override
    protected RelatedArticlesPresenter createPresenter() {
        return new RelatedArticlesPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setList(ArrayList<RelatedArticlesBean> data, boolean refresh) {
        // The calls here pass true for the first load and for pull-to-refresh, and false for
        // load-more.
        if (refresh) {
            articleAdapter.replaceAll(data);
        } else {
            articleAdapter.addAll(data);
        }
    }
}
