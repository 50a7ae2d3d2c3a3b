/*
 * Runs the home tab: a status-bar spacer, a vertical product list headed by a HomeHeadView, and
 * paging through HomeFragmentPresenter.getHomeData. page and isloadMore are shared between the
 * refresh and load-more callbacks and setData. A load-more appends products and leaves the header
 * alone, while refresh and the first load rebuild both. Two lifecycle-bound RxBus events reload
 * page 1 or scroll to the top. A response with messageCustom opens a reused TopicDialog.
 */
package com.lansatec.view.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.base.BaseFragment;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.HomeGoodsAdapter;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.ActivityCustomBean;
import com.lansatec.moudle.bean.HomeBean;
import com.lansatec.moudle.bean.HomeMessageBean;
import com.lansatec.moudle.bean.ProductManageListBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.presenter.HomeFragmentPresenter;
import com.lansatec.view.enter.LoginActivity;
import com.lansatec.view.interfaces.HomeFragmentView;
import com.lansatec.view.mine.ShopingCarActivity;
import com.lansatec.view.mine.SignInActivity;
import com.lansatec.widget.HomeHeadView;
import com.lansatec.widget.TopicDialog;

import java.util.ArrayList;

public class HomeFragmentFragment extends BaseFragment<HomeFragmentView, HomeFragmentPresenter> implements HomeFragmentView, OnRefreshLoadMoreListener {
    @Bind(R.id.view)
    View view;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.iv_signin)
    ImageView iv_signin;
    @Bind(R.id.tv_seach)
    TextView tv_seach;
    private int page = 1;
    private int pageSize = 10;
    private HomeHeadView homeHeadView;
    private HomeGoodsAdapter homeGoodsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The spacer is resized to the height returned by DisplayUtil.initStatusBar and painted in
        // the status bar colour, so the content starts below the status bar.
        int statusBarHeight = DisplayUtil.initStatusBar(getActivity());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.status_bar_color1));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        presenter.getHomeData(page, pageSize);
        homeGoodsAdapter = new HomeGoodsAdapter(getActivity(), R.layout.item_home_goods);
        recyView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyView.setAdapter(homeGoodsAdapter);
        // The HomeHeadView is added as the adapter's header, so it scrolls together with the
        // products.
        homeHeadView = new HomeHeadView(getActivity(), this);
        homeGoodsAdapter.addHeaderView(homeHeadView);
        initRxBus();
    }

    /**
     * Both subscriptions pass through bindToLifecycle, so they end with the fragment's lifecycle.
     */
    private void initRxBus() {
        RxBus.getDefault().toObservable(Integer.class, Constants.Rxbus.rxbus_refresh_home)
                .compose(this.<Integer>bindToLifecycle())
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        // A rxbus_refresh_home event reloads page 1. isloadMore is not touched
                        // here, because setData clears it after every response.
                        page = 1;
                        presenter.getHomeData(page, pageSize);
                    }
                });
        RxBus.getDefault().toObservable(Integer.class, Constants.Rxbus.rxbus_to_top_home)
                .compose(this.<Integer>bindToLifecycle())
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        // recyView is nulled by unbind in onDestroyView, and this check skips the
                        // scroll in that state.
                        if (recyView != null) {
                            recyView.smoothScrollToPosition(0);
                        }

                    }
                });
    }

    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the root from the base class and unbound in onDestroyView, so the
        // bindings follow the view's lifetime rather than the fragment's.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Set only by onLoadMore and cleared at the end of setData, so it marks whether the response
     * being handled is an appended page.
     */
    private boolean isloadMore = false;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: from page 1, a pull-up requests page 2 with isloadMore true, and its products
        // are appended. The indicator closes without waiting for the response.
        page++;
        isloadMore = true;
        presenter.getHomeData(page, pageSize);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        isloadMore = false;
        presenter.getHomeData(page, pageSize);
        refreshLayout.finishRefresh();
    }

    @Override
    public void setData(HomeBean data) {
        // The header is updated only for a first page, so appended pages leave it as already
        // shown.
        if (!isloadMore) {
            homeHeadView.setData(data);
        }
        ArrayList<ActivityCustomBean> activityCustomList = data.activityCustomList;
        // Only the first entry whose activityKey equals Constants.HomeGoodsType_selectionOfGoods
        // feeds the list, and the loop stops there. If none matches, the list is left as it was.
        for (ActivityCustomBean activityCustomBean : activityCustomList) {
            if (Constants.HomeGoodsType_selectionOfGoods.equals(activityCustomBean.activityKey)) {
                ArrayList<ProductManageListBean> productManageList = activityCustomBean.productManageList;
                if (isloadMore) {
                    homeGoodsAdapter.addAll(productManageList);
                } else {
                    homeGoodsAdapter.replaceAll(productManageList);
                }
                break;
            }
        }
        // The flag is reset after every response, so a later reload, such as one from RxBus, is
        // handled as a first page.
        isloadMore = false;
        HomeMessageBean messageCustom = data.messageCustom;
        if (messageCustom != null) {
            showDialog(messageCustom);
        }
    }

    private TopicDialog topicDialog;

    private void showDialog(HomeMessageBean messageCustom) {
        // One TopicDialog is created on first use and reused after that. show is called before
        // setData fills it with the message.
        if (topicDialog == null) {
            topicDialog = new TopicDialog(getActivity());
        }
        topicDialog.show();
        topicDialog.setData(messageCustom);
    }

    @OnClick({R.id.tv_seach, R.id.tv_shoping_car, R.id.iv_signin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_seach:
                startActivity(SearchActivity.getLaunchIntent(getActivity()));
                break;
            case R.id.tv_shoping_car:
                startActivity(ShopingCarActivity.getLaunchIntent(getActivity()));
                break;
            case R.id.iv_signin:
                UserBean data = PreferencesHelper.getData(UserBean.class);
                // A missing stored user or an empty token counts as logged out and opens login
                // instead of sign-in.
                if (data == null || TextUtils.isEmpty(data.token)) {
                    startActivity(LoginActivity.getLaunchIntent(getActivity()));
                } else {
                    startActivity(SignInActivity.getLaunchIntent(getActivity()));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed if it is still showing when the fragment is destroyed.
        if (topicDialog != null && topicDialog.isShowing()) {
            topicDialog.dismiss();
        }
    }
}
