/*
 * Chooses between two screens based on the user's profile: a paged, refreshable goods list, or a
 * static page made of a scroll view and a background image. init only asks the presenter for user
 * info. The presenter then calls initData, which either wires up the list and requests the first
 * page or shows the static page. Goods pages come back through setGoodsList, which replaces or
 * appends rows according to the refresh flag.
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
import android.widget.ScrollView;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.JoinHomeAdapter;
import com.lansatec.moudle.bean.JoinHomeGoodsBean;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.presenter.JoinHomePresenter;
import com.lansatec.view.interfaces.JoinHomeView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class JoinHomeActivity extends BaseActivity<JoinHomeView, JoinHomePresenter> implements JoinHomeView {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;

    @Bind(R.id.recy_view)
    RecyclerView recyView;
    private JoinHomeAdapter adapter;

    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @Bind(R.id.iv_bg)
    ImageView iv_bg;

    @Bind(R.id.sv)
    ScrollView sv;

    /**
     * Page counter shared by the refresh and load-more callbacks. It is reset to 1 on refresh and
     * incremented before each load-more, so the first load-more requests page 2.
     */
    private int page = 1;
    private int size = 10;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, JoinHomeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_join_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        // The title stays empty until initData picks one based on the user's dividedType.
        nav_bar.setTitle("");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        presenter.getUserInfo();
    }

    @Override
    protected JoinHomePresenter createPresenter() {
        return new JoinHomePresenter();
    }

    /**
     * Only dividedType "4" gets the list. Any other value, including null, selects the static
     * page, since "4".equals accepts null; data itself must not be null.
     */
    @Override
    public void initData(UserInfo data) {
        String dividedType = data.dividedType;
        if ("4".equals(dividedType)) {
            nav_bar.setTitle("可代言商品");

            iv_bg.setVisibility(View.GONE);
            sv.setVisibility(View.GONE);
            smartRefresh.setVisibility(View.VISIBLE);

            recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new JoinHomeAdapter(this, R.layout.item_join_home);
            recyView.setAdapter(adapter);

            // The listener is attached only in this branch, so the static page has no refresh or
            // load-more behavior.
            smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    page++;
                    presenter.getGoodsList(page, size, false);
                    smartRefresh.finishLoadMore();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    presenter.getGoodsList(page, size, true);
                    smartRefresh.finishRefresh();
                }
            });
            // The first page is requested only after the adapter exists, because setGoodsList
            // writes into it.
            presenter.getGoodsList(page, size, true);
        } else {
            nav_bar.setTitle("成为家乡代言人");

            sv.setVisibility(View.VISIBLE);
            iv_bg.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * adapter is created only in initData's "4" branch, which is also the only place this class
     * requests goods, so this callback depends on that branch having run.
     */
    @Override
    public void setGoodsList(ArrayList<JoinHomeGoodsBean> data, boolean refresh) {
        if (refresh) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
    }
}
