/*
 * Shows a paged community feed in a RecyclerView with a header view, pull-to-refresh and
 * load-more. Like and follow taps are passed on to HelpPresenter. The presenter calls back
 * setData, which replaces the list and header on a refresh or appends the topics of a later page.
 * page holds the next page number for every request path: load-more increments it, while refresh,
 * the scroll-to-top bus event and each like or follow success reset it to 1 and reload. Scrolling
 * fades the title bar in over the first 400 pixels.
 */
package com.lansatec.view.help;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.corelibs.base.BaseFragment;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.HelpDynamicAdapter;
import com.lansatec.moudle.bean.CommunityBean;
import com.lansatec.moudle.bean.TopicBean;
import com.lansatec.presenter.HelpPresenter;
import com.lansatec.view.interfaces.HelpView;
import com.lansatec.widget.HelpHeadView;

import java.util.ArrayList;

/**
 * 描述：社区fragment
 */
public class HelpFragment extends BaseFragment<HelpView, HelpPresenter> implements HelpView {
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.ll_title)
    LinearLayout ll_title;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private HelpDynamicAdapter helpDynamicAdapter;
    private HelpHeadView helpHeadView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page to request, starting at 1; size is the fixed number of items asked for per page.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_help;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void init(Bundle savedInstanceState) {
        initData();
        initRxbus();
        // Runs after initData so the adapter and header view exist before setData can receive the
        // first page.
        presenter.getData(page, size, true);
    }

    private void initRxbus() {
        // Listens for Integer events on the rxbus_to_top_community channel; bindToLifecycle ends
        // the subscription with the fragment's lifecycle, and the Integer value itself is ignored.
        RxBus.getDefault().toObservable(Integer.class, Constants.Rxbus.rxbus_to_top_community).compose(this.<Integer>bindToLifecycle()).subscribe(new RxBusSubscriber<Integer>() {
            @Override
            public void receive(Integer integer) {
                // Scrolls to the top and reloads page 1 as a refresh, so both the list and the
                // header are replaced.
                recyView.smoothScrollToPosition(0);
                page = 1;
                presenter.getData(page, size, true);
            }
        });
    }

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    private void initData() {
        // Sets the placeholder view's height to the status bar height returned by
        // DisplayUtil.initStatusBar.
        int statusBarHeight = DisplayUtil.initStatusBar(getActivity());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
        helpDynamicAdapter = new HelpDynamicAdapter(getActivity(), R.layout.item_help_dynamic);
        helpDynamicAdapter.setClickListener(new HelpDynamicAdapter.ClickListener() {


            @Override
            public void prise(int position) {

                // The tapped position is shifted down by one to index the data list, matching the
                // single header view added below; e.g. position 3 reads list entry 2.
                TopicBean topicBean = helpDynamicAdapter.getData().get(position - 1);
                String trendsId = topicBean.trendsId;
                String praiseStatus = topicBean.praiseStatus;
                // A praiseStatus of "1" routes the tap to canclePrise; any other value, null
                // included, routes it to prise.
                if ("1".equals(praiseStatus)) {
                    presenter.canclePrise(trendsId, position);
                } else {
                    presenter.prise(trendsId, position);
                }
            }

            @Override
            public void attention(int position) {
                TopicBean topicBean = helpDynamicAdapter.getData().get(position - 1);
                String userId = topicBean.userId;
                String concernStatus = topicBean.concernStatus;
                // Same choice for following: concernStatus "1" calls cancleConcern, anything else
                // calls concern, both with the topic's userId.
                if ("1".equals(concernStatus)) {
                    presenter.cancleConcern(userId);
                } else {
                    presenter.concern(userId);
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyView.setLayoutManager(linearLayoutManager);
        recyView.setAdapter(helpDynamicAdapter);
        helpHeadView = new HelpHeadView(getActivity());
        helpDynamicAdapter.addHeaderView(helpHeadView);
        recyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (null != linearLayoutManager) {
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
                    int itemHeight = firstVisiableChildView.getHeight();
                    // Approximate scroll offset, used to fade in the title bar over the first 400px
                    int flag = (position) * itemHeight - firstVisiableChildView.getTop();
                    Log.e("TAG", "flag:" + flag);
                    // Offsets from 0 to 399 map linearly to alpha; e.g. position 0 with top -150
                    // gives flag 150 and alpha 0.375, while position 2, height 300 and top -50
                    // give 650 and full opacity.
                    if (flag < 400 && flag >= 0) {
                        ll_title.setAlpha((float) flag /(float) 400);
                    } else {
                        ll_title.setAlpha(1);
                    }
                }
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances page before requesting, with isrefresh false so results are appended;
                // finishLoadMore is called as soon as the request is issued, not when data
                // arrives.
                page++;
                presenter.getData(page, size, false);
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1 with isrefresh true so setData replaces the list and the
                // header.
                showLoading();
                page = 1;
                presenter.getData(page, size, true);
                smartRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void setData(CommunityBean data, boolean isrefresh) {
        // On a refresh the header gets the whole CommunityBean and the list is replaced by
        // trendsInfoList; otherwise only the topics are appended and the header stays as it was.
        ArrayList<TopicBean> trendsInfoList = data.trendsInfoList;
        if (isrefresh) {
            helpHeadView.setData(data);
            helpDynamicAdapter.replaceAll(trendsInfoList);
        } else {
            helpDynamicAdapter.addAll(trendsInfoList);
        }
    }

    @Override
    public void priseSuccess(int position) {
        // Reloads page 1 after a like rather than updating the one row, so position is unused; the
        // three callbacks below do the same for unlike, follow and unfollow.
        page = 1;
        presenter.getData(page, size, true);
        ToastMgr.show("点赞成功!");
    }

    @Override
    public void canclePrise(int position) {
        page = 1;
        presenter.getData(page, size, true);
        ToastMgr.show("取消点赞成功!");
    }

    @Override
    public void concernSuucess() {
        page = 1;
        presenter.getData(page, size, true);
        ToastMgr.show("关注成功!");
    }

    @Override
    public void cancleConcernSuccess() {
        page = 1;
        presenter.getData(page, size, true);
        ToastMgr.show("取消关注成功!");
    }


}
