/*
 * Shows a two-column grid of products for one category, fetched page by page through
 * GoodsListPresenter. The launch intent carries the category id and a city id, which init reads
 * before setting up the grid with an image header and asking for page 1. Pull-to-refresh resets
 * page to 1 and load-more increments it. Each request passes an isRefresh flag that comes back in
 * setData. setData uses it to replace or extend the adapter's list, and fills the title and header
 * image from the response.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.GoodsListRecyAdapter;
import com.lansatec.moudle.bean.GoodsListBean;
import com.lansatec.presenter.GoodsListPresenter;
import com.lansatec.view.interfaces.GoodsListView;
import com.lansatec.widget.NavBar;

/**
 * 商品列表
 */

public class GoodsListActivity extends BaseActivity<GoodsListView, GoodsListPresenter> implements GoodsListView {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recy_view;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private GoodsListRecyAdapter recyAdapter;
    private ImageView iv_head;
    private String id;
    private String cityId;

    /**
     * Extras go under the keys "id", "title" and "cityId", and init reads them back by the same
     * strings.
     */
    public static Intent getLaunchIntent(Context context, String id, String title, String cityId) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("cityId", cityId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_goods_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        cityId = getIntent().getStringExtra("cityId");
        String title = getIntent().getStringExtra("title");
        nav_bar.showBack();
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initRecy();
        // The true flag makes setData replace the list rather than append to it.
        presenter.getData(cityId, id, page, size, true);
    }

    private void initRecy() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recy_view.setLayoutManager(manager);
        recyAdapter = new GoodsListRecyAdapter(this, R.layout.item_goods_list);
        recy_view.setAdapter(recyAdapter);
        // The header is inflated without a parent, and its ImageView is kept in iv_head so setData
        // can load the category image into it.
        View headView = View.inflate(this, R.layout.item_goods_list_head, null);
        iv_head = (ImageView) headView.findViewById(R.id.iv_head);
        recyAdapter.addHeaderView(headView);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so the first load-more asks for
                // page 2. The indicator is closed right after the request is issued, not when data
                // arrives.
                page++;
                presenter.getData(cityId, id, page, size, false);
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 with isRefresh true, so the list is rebuilt rather
                // than appended to.
                page = 1;
                presenter.getData(cityId, id, page, size, true);
                smartRefresh.finishRefresh();

            }
        });
    }

    private int page = 1;
    private int size = 10;

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter();
    }

    @Override
    public void setData(GoodsListBean data, boolean isRefresh) {
        // The title and header image are set from every response, load-more pages included.
        nav_bar.setTitle(data.categoryName);
        Glide.with(this).load(data.categoryImgUrl).into(iv_head);
        if (isRefresh) {
            recyAdapter.replaceAll(data.productManageList);
        } else {
            recyAdapter.addAll(data.productManageList);
        }
    }
}
