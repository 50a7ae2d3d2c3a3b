/*
 * Shows a paged list of topic posts for a category string passed in the launch intent, with a
 * header view above the rows. init reads the type, sizes the status-bar spacer, builds the list,
 * and asks the presenter for page 1. The presenter answers through setData: refresh=true replaces
 * the rows, false appends them. Like and follow taps call the presenter, and each success callback
 * resets to page 1 and reloads. The title bar fades in as the list scrolls.
 */
package com.lansatec.view.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.ToastMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.TopicListAdapter;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.TopicBean;
import com.lansatec.moudle.bean.TopicsListBean;
import com.lansatec.presenter.TopicsListPresenter;
import com.lansatec.view.interfaces.TopicsListView;
import com.lansatec.widget.TopicListHeadView;

public class TopicsListActivity extends BaseActivity<TopicsListView, TopicsListPresenter>
        implements TopicsListView, BackCall {


    @Bind(R.id.view)
    View view;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Added as the adapter's header, so every adapter position is one higher than its index in the
     * data list.
     */
    private TopicListHeadView topicListHeadView;
    private TopicListAdapter topicListAdapter;
    private String type;
    /**
     * Page counter shared by pull-to-refresh, load-more and the success callbacks; the page size
     * stays fixed at 10.
     */
    private int page = 1;
    private int size = 10;

    private LinearLayoutManager linearLayoutManager;

    /**
     * The extra is read back in init; if it is absent, type is null and is passed to the presenter
     * as is.
     */
    public static Intent getLaunchIntent(Context context, String type) {
        Intent intent = new Intent(context, TopicsListActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_topic_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        type = getIntent().getStringExtra("type");
        // The spacer view is given the status bar's height, which pushes the content below the
        // status bar.
        int statusBarHeight = DisplayUtil.initStatusBar(this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = statusBarHeight;
        view.setLayoutParams(params);

        initRecy();

        // The first load uses refresh=true, so setData replaces rather than appends.
        presenter.getData(type, page, size, true);

    }

    private void initRecy() {


        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyView.setLayoutManager(linearLayoutManager);

        topicListAdapter = new TopicListAdapter(this, R.layout.item_topic);

        topicListAdapter.setClickListener(new TopicListAdapter.ClickListener() {
            @Override
            public void prise(int position) {

                // Subtracts one because the header takes adapter position 0; for example, tapping
                // the row at position 1 reads data index 0.
                TopicBean topicBean = topicListAdapter.getData().get(position - 1);
                String trendsId = topicBean.trendsId;

                String praiseStatus = topicBean.praiseStatus;
                // "1" means the post is already liked, so the tap cancels the like; any other
                // value, including null, sends a like.
                if ("1".equals(praiseStatus)) {
                    presenter.canclePrise(trendsId, position);
                } else {
                    presenter.prise(trendsId, position);
                }
            }

            @Override
            public void attention(int position) {

                TopicBean topicBean = topicListAdapter.getData().get(position - 1);
                String userId = topicBean.userId;
                String concernStatus = topicBean.concernStatus;
                // Same toggle for following the post's author: "1" unfollows, any other value
                // follows.
                if ("1".equals(concernStatus)) {
                    presenter.cancleConcern(userId);
                } else {
                    presenter.concern(userId);
                }
            }
        });
        topicListHeadView = new TopicListHeadView(this);
        topicListHeadView.setBackCall(this);
        // The header is added before the adapter is attached to the list.
        topicListAdapter.addHeaderView(topicListHeadView);
        recyView.setAdapter(topicListAdapter);
        recyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager != null) {
                    //获取第一个可见view的位置
                    int position = linearLayoutManager.findFirstVisibleItemPosition();

                    View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
                    int itemHeight = firstVisiableChildView.getHeight();
                    int top = firstVisiableChildView.getTop();
                    int height = llTitle.getHeight();
                    // Estimates the scroll distance by treating every row above as the same height
                    // as the first visible row, then adds the title height. At rest (position 0,
                    // top 0) flag equals the title height. If the title is 120 and the first row
                    // has scrolled 100 up (top -100), flag is 0 + 100 + 120 = 220.
                    int flag = position * itemHeight - firstVisiableChildView.getTop() + height;
                    Log.e("TAG", "flag:" + flag + "----itemHeight:" + itemHeight + "-----top:" + top);
                    Log.e("TAG", "height:" + height);
                    // A flag equal to the title height makes the title transparent. Values from
                    // there up to 360 fade it in linearly; for example, 220 gives 220/360 ≈ 0.61.
                    // A flag of 0 also gives alpha 0. Any other value, including 360 and above,
                    // makes the title fully opaque.
                    if ((flag < 360 && flag >= height) || flag == 0) {
                        if (flag == height) {
                            llTitle.setAlpha(0);
                        } else {
                            llTitle.setAlpha(flag / 360F);
                        }
                    } else {
                        llTitle.setAlpha(1);
                    }
                }
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before the request; refresh=false makes setData append
                // the rows.
                page++;
                presenter.getData(type, page, size, false);
                // The load-more spinner stops as soon as the request is sent, without waiting for
                // data. onRefresh does the same.
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging so the next load-more asks for page 2.
                page = 1;
                presenter.getData(type, page, size, true);
                smartRefresh.finishRefresh();
            }
        });
    }

    @Override
    protected TopicsListPresenter createPresenter() {
        return new TopicsListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void backCall(int tag, Object... obj) {
        switch (tag) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void setData(TopicsListBean data, boolean refresh) {
        // The header is refreshed with every response, including load-more pages.
        topicListHeadView.setData(data);
        if (refresh) {
            // Works with the page counter: page-1 responses replace the list, later pages are
            // added to the end.
            topicListAdapter.replaceAll(data.trendsCustomInfoList);
        } else {
            topicListAdapter.addAll(data.trendsCustomInfoList);
        }
    }

    @Override
    public void priseSuccess(int position) {
        // After a like, the list reloads from page 1 so that row statuses come from the server;
        // rows loaded from later pages are dropped until the user scrolls again.
        page = 1;
        presenter.getData(type, page, size, true);
        ToastMgr.show("点赞成功!");
    }

    @Override
    public void canclePrise(int position) {
        page = 1;
        presenter.getData(type, page, size, true);
        ToastMgr.show("取消点赞成功!");
    }

    @Override
    public void cancleConcernSuccess() {
        page = 1;
        presenter.getData(type, page, size, true);
        ToastMgr.show("取消关注成功!");
    }

    @Override
    public void concernSuucess() {
        page = 1;
        presenter.getData(type, page, size, true);
        ToastMgr.show("关注成功!");
    }
}
