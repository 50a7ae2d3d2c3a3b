/*
 * Searches products by typed text and pages through the results. Pressing search stores the query
 * and resets page to 1, then asks the presenter for the first page. The presenter answers through
 * setData, and isClear decides whether the list is replaced or extended. Pull-to-refresh reloads
 * page 1 and load-more asks for the next page, both only after a query has been stored. The click
 * handler and the refresh listener share text, page and size.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.ToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.SeachGoodsAdapter;
import com.lansatec.moudle.bean.SeachBean;
import com.lansatec.presenter.SearchPresenter;
import com.lansatec.view.interfaces.SearchView;

public class SearchActivity extends BaseActivity<SearchView, SearchPresenter> implements SearchView {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.et_inputProName)
    EditText et_inputProName;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @Bind(R.id.recy_view)
    RecyclerView recy_view;
    /**
     * Last query submitted with the search button, null before the first search; later edits in
     * the box are ignored until search is pressed again.
     */
    private String text;
    /**
     * One-based page index, reset to 1 on each new search and on refresh.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int size = 10;
    private SeachGoodsAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_seach;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sizes the spacer view to the height returned by initStatusBar so the content starts
        // below the status bar.
        int statusHeight = DisplayUtil.initStatusBar(this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = statusHeight;
        view.setLayoutParams(params);

        initData();
    }

    private void initData() {
        adapter = new SeachGoodsAdapter(this,R.layout.item_home_goods);
        recy_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_view.setAdapter(adapter);
        //下拉刷新与加载更多
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the next page with isClear false so results are appended; after a
                // search on page 1 the first load-more requests page 2.
                page++;
                if (!TextUtils.isEmpty(text)) {
                    presenter.getData(text, page, size, false);
                }
                // The footer is closed right away rather than when data arrives, so it stops
                // whether or not a request was made.
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 with isClear true so the old list is replaced.
                page = 1;
                if (!TextUtils.isEmpty(text)) {
                    presenter.getData(text, page, size, true);
                }
                smartRefresh.finishRefresh();
            }
        });
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The query is read from the input box only here, on the button press.
                text = et_inputProName.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    // Empty input only shows a toast; page and the current list stay as they were.
                    ToastMgr.show("请输入您要搜索的内容！");
                } else {
                    page = 1;
                    presenter.getData(text, page, size, true);
                }
                break;
        }
    }

    @Override
    public void setData(SeachBean data, boolean isClear) {
        // isClear true (new search or refresh) swaps in bannerManage, false (load-more) appends
        // it.
        if (isClear) {
            adapter.replaceAll(data.bannerManage);
        } else {
            adapter.addAll(data.bannerManage);
        }
    }

}
