/*
 * Shows one classification's hometown goods in a paged grid. The classification id comes from the
 * arguments and the user from the parent HometownFragment. The first load, pull-to-refresh,
 * load-more, a refresh broadcast on RxBus and refushData all call presenter.getGoods with the
 * shared page, size, userBean and classifyId. The presenter answers through setGoods, which
 * replaces or appends the products. It then broadcasts the returned image URL on a second RxBus
 * channel.
 */
package com.lansatec.view.hometown;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.GridView;

import butterknife.Bind;

import com.corelibs.base.BaseFragment;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.HometownGoodsAdapter;
import com.lansatec.moudle.bean.HomeTownBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.presenter.HometownChildPresenter;
import com.lansatec.view.interfaces.HometownChildView;

public class HometownChildFragment extends BaseFragment<HometownChildView, HometownChildPresenter> implements HometownChildView {
    private static final String TAG = "HometownChildFragment";
    @Bind(R.id.gv_goods)
    GridView gvGoods;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private HometownGoodsAdapter adapter;

    private int page = 1;
    private int size = 10;
    private String classifyId;
    private int position;
    private UserBean userBean;
    private HometownFragment hometownFragment;

    /**
     * pos is stored under TAG and classifyId under "classifyId"; init reads both keys back.
     */
    public static HometownChildFragment newInstance(int pos, String classifyId) {
        HometownChildFragment fragment = new HometownChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, pos);
        bundle.putString("classifyId", classifyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_hometomn_child;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        classifyId = getArguments().getString("classifyId");
        position = getArguments().getInt(TAG);
        // The cast means this fragment must sit inside a HometownFragment; any other parent throws
        // ClassCastException here.
        hometownFragment = (HometownFragment) getParentFragment();
        // Only the reference held at this moment is copied. Later user changes in the parent
        // arrive through the broadcast or refushData.
        userBean = hometownFragment.userBean;
        adapter = new HometownGoodsAdapter(getActivity(), R.layout.item_hometomn_goods);
        gvGoods.setAdapter(adapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.getGoods(userBean, page, size, false, classifyId);
                // The indicator is closed right after the request is issued, not when setGoods
                // receives the page.
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getGoods(userBean, page, size, true, classifyId);
                smartRefresh.finishRefresh();
            }
        });
        // The first load counts as a refresh, so page 1 replaces the empty adapter contents.
        presenter.getGoods(userBean, page, size, true, classifyId);
        // reload with the parent's current user whenever a hometown goods refresh is broadcast
        RxBus.getDefault().toObservable(Integer.class,Constants.Rxbus.rxbus_refresh_hometown_goods).compose(this.bindToLifecycle()).subscribe(new RxBusSubscriber<Integer>() {
            // bindToLifecycle ends this subscription with the fragment's lifecycle, so broadcasts
            // sent after that no longer reach it.
            @Override
            public void receive(Integer data) {
                userBean = hometownFragment.userBean;
                page = 1;
                presenter.getGoods(userBean, page, size, true, classifyId);
            }
        });

    }

    /**
     * Lets a caller supply the user directly and reload from page 1, replacing the grid's
     * contents.
     */
    public void refushData(UserBean userBean){
        this.userBean= userBean;
        page = 1;
        presenter.getGoods(userBean, page, size, true, classifyId);
    }

    @Override
    protected HometownChildPresenter createPresenter() {
        return new HometownChildPresenter();
    }

    @Override
    public void setGoods(HomeTownBean data, boolean isRefresh) {
        if (isRefresh) {
            adapter.replaceAll(data.products);
        } else {
            adapter.addAll(data.products);
        }
        // The image URL is broadcast after every page, load-more pages included, not only after
        // refreshes.
        RxBus.getDefault().send(data.imgUrl,Constants.Rxbus.rxbus_refresh_hometown_city_pic);
    }
}
