/*
 * Lists the user's collected articles, with pull-to-refresh and load-more paging. The first load
 * and both gestures call presenter.getCollect with the current page, a page size of 10 and a
 * refresh flag. setData then replaces or appends rows according to that flag.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.RelatedArticleAdapter;
import com.lansatec.moudle.bean.RelatedArticlesBean;
import com.lansatec.presenter.MyCollectPresenter;
import com.lansatec.view.interfaces.MyCollectView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity<MyCollectView, MyCollectPresenter> implements MyCollectView {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private RelatedArticleAdapter articleAdapter;
    /**
     * page is 1-based and holds the last page requested; size stays at 10.
     */
    private int page = 1,size = 10;


    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MyCollectActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_collect;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("我的收藏");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initRecy();
    }

    private void initRecy() {
        recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        articleAdapter = new RelatedArticleAdapter(this, R.layout.item_related_articles);
        recyView.setAdapter(articleAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so after the first load two load-more gestures
                // ask for pages 2 and then 3.
                page++;
                presenter.getCollect(page,size,false);
                // The loading indicator is dismissed as soon as the request is issued, not when
                // setData receives the rows.
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Returning to page 1 with refresh true makes setData replace the whole list, and
                // later load-mores continue from page 2.
                page = 1;
                presenter.getCollect(page,size,true);
                smartRefresh.finishRefresh();
            }
        });
        // The first load comes after the listener is set and passes refresh true, so the empty
        // adapter is filled by replaceAll.
        presenter.getCollect(page,size,true);
    }

    @Override
    protected MyCollectPresenter createPresenter() {
        return new MyCollectPresenter();
    }

    @Override
    public void setData(ArrayList<RelatedArticlesBean> data, boolean refresh) {
        // refresh mirrors the flag given to getCollect: true for the first load and
        // pull-to-refresh, false for load-more.
        if(refresh){
            articleAdapter.replaceAll(data);
        }else{
            articleAdapter.addAll(data);
        }
    }
}
