/*
 * Fragment for the user's own page: init sizes a status-bar spacer, fades the top settings bar in
 * as the page scrolls, fills a grid of ten fixed service entries, and asks the presenter for user
 * info and an advert. Presenter results come back through setData, setStatus and setAdvertising,
 * which fill the header, order counts, message badge and advert image. Taps on the grid and on the
 * bound views start other screens. The advert tap depends on the last advert delivered. An RxBus
 * event re-requests user info while the fragment is alive.
 */
package com.lansatec.view.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.corelibs.base.BaseFragment;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.NoScrollingGridView;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.MineServiceAdapter;
import com.lansatec.moudle.bean.JoinContentPartnerStatusBean;
import com.lansatec.moudle.bean.MineServiceBean;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.moudle.bean.UserInfoAdvertisingBean;
import com.lansatec.presenter.MinePresenter;
import com.lansatec.view.home.AirtcleDetailActivity;
import com.lansatec.view.home.GoodsDetailActivity;
import com.lansatec.view.interfaces.MineView;
import com.lansatec.widget.ObservableScrollView;

import java.util.ArrayList;

/**
 * 我的
 */

public class MineFragment extends BaseFragment<MineView, MinePresenter> implements MineView {

    /**
     * Spacer whose height init sets to the status bar height.
     */
    @Bind(R.id.view)
    View view;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.sv)
    ObservableScrollView sv;
    @Bind(R.id.gv_service)
    NoScrollingGridView gv_service;
    @Bind(R.id.tv_set)
    TextView tv_set;
    @Bind(R.id.tv_set_two)
    TextView tv_set_two;
    @Bind(R.id.ll_set)
    LinearLayout ll_set;
    @Bind(R.id.tv_mine)
    TextView tv_mine;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    @Bind(R.id.tv_daifukuan)
    TextView tv_daifukuan;
    @Bind(R.id.tv_daishouhuo)
    TextView tv_daishouhuo;
    @Bind(R.id.tv_evaluate)
    TextView tv_evaluate;
    @Bind(R.id.ll_all_order)
    LinearLayout ll_all_order;

    /**
     * Grid entries are built once in init; their positions drive the item-click switch and
     * setData's badge on entry 0.
     */
    private MineServiceAdapter adapter;
    private ArrayList<MineServiceBean> mineServiceBeen;
    @Bind(R.id.iv_Advertising)
    ImageView iv_Advertising;
    /**
     * Stays null until setAdvertising receives a non-empty list; the advert click does nothing
     * while it is null.
     */
    private UserInfoAdvertisingBean userInfoAdvertisingBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sets the spacer's height to the value DisplayUtil.initStatusBar returns, so the content
        // below starts under the status bar.
        int statusBarHeight = DisplayUtil.initStatusBar(getActivity());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);

        sv.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            // Scroll distance in pixels over which the settings bar fades from clear to opaque
            // white.
            float height = 290;

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int scrollY, int oldx,
                                        int oldy) {
                Log.e("TAG", "scrollY:" + scrollY);
                // Between 0 and 290 the alpha rises linearly; height is a float, so for scrollY
                // 145 the division gives 145 / 290 = 0.5, not integer zero.
                if (scrollY > 0 && scrollY < height) {
                    tv_set.setVisibility(View.INVISIBLE);
                    tv_set_two.setVisibility(View.VISIBLE);
                    ll_set.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                    ll_set.setAlpha(scrollY / height);
                } else if (scrollY == 0) {
                    tv_set.setVisibility(View.VISIBLE);
                    tv_set_two.setVisibility(View.INVISIBLE);
                    ll_set.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                } else if (scrollY < 0) {
                    tv_set.setVisibility(View.VISIBLE);
                    tv_set_two.setVisibility(View.INVISIBLE);
                    ll_set.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                } else {
                    tv_set_two.setVisibility(View.VISIBLE);
                    tv_set.setVisibility(View.INVISIBLE);
                    ll_set.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                    ll_set.setAlpha(1);
                }
            }
        });
        adapter = new MineServiceAdapter(getActivity(), R.layout.item_mine_service);

        mineServiceBeen = new ArrayList<>();
        // The order of these entries must match the switch in the item-click listener; inserting
        // one shifts every later case.
        mineServiceBeen.add(new MineServiceBean(R.mipmap.message, "我的消息"));
        mineServiceBeen.add(new MineServiceBean(R.mipmap.qianbao, "我的钱包"));
        mineServiceBeen.add(new MineServiceBean(R.mipmap.hongbao, "我的红包"));
        mineServiceBeen.add(new MineServiceBean(R.mipmap.dizhi, "我的地址"));
        mineServiceBeen.add(new MineServiceBean(R.mipmap.wodeshoucang, "我的收藏"));
        mineServiceBeen.add(new MineServiceBean(R.mipmap.pin, "我的拼团"));
        mineServiceBeen.add(new MineServiceBean(R.mipmap.erweima, "二维码"));
        mineServiceBeen.add(new MineServiceBean(R.mipmap.lipinka, "礼品卡"));
        mineServiceBeen.add(new MineServiceBean(R.mipmap.hehuoren, "内容合伙人"));
        mineServiceBeen.add(new MineServiceBean(R.mipmap.daiyanren, "家乡代言人"));
        gv_service.setAdapter(adapter);
        // The adapter is attached first, then filled with the list.
        adapter.replaceAll(mineServiceBeen);

        gv_service.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://我的消息
                        startActivity(MyMessageActivity.getLaunchIntent(getActivity()));
                        break;
                    case 1://我的钱包
                        startActivity(MyWalletActivity.getLaunchIntent(getActivity()));
                        break;
                    case 2://我的红包
                        startActivity(MyRedPacketsActivity.getLaunchIntent(getActivity(), "", ""));
                        break;
                    case 3://我的地址
                        startActivity(MyAddressActivity.getLaunchIntent(getActivity(), Constants.choice_address_none));
                        break;
                    case 4://我的收藏
                        startActivity(MyCollectActivity.getLaunchIntent(getActivity()));
                        break;
                    case 5://我的拼团
                        startActivity(GroupBookingOrderActivity.getLaunchIntent(getActivity()));
                        break;
                    case 6://二维码
                        startActivity(QrCodeActivity.getLaunchIntent(getActivity()));
                        break;
                    case 7://礼品卡
                        startActivity(GiftCardActivity.getLaunchIntent(getActivity()));
                        break;
                    case 8://内容合伙人
                        // This entry starts no screen here; setStatus picks the destination from
                        // the application status it receives.
                        presenter.getStatus();
                        break;
                    case 9://家乡代言人
                        startActivity(JoinHomeActivity.getLaunchIntent(getActivity()));
                        break;
                }
            }
        });

        presenter.getUserInfo();
        presenter.getAdvertising();
        // Subscribes after the first requests so later refresh events fetch user info again.
        initRxbus();
    }

    /**
     * 刷新用户信息
     */
    private void initRxbus() {
        // Listens on the user-info refresh key; the Integer payload is ignored, and
        // bindToLifecycle ends the subscription with the fragment's lifecycle.
        RxBus.getDefault()
        .toObservable(Integer.class, Constants.Rxbus.rxbus_refresh_user_info)
        .compose(bindToLifecycle())
        .subscribe(new RxBusSubscriber<Integer>() {

            @Override
            public void receive(Integer data) {
                presenter.getUserInfo();
            }
        });
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @OnClick({R.id.tv_set, R.id.tv_mine, R.id.ll_waiting_pay, R.id.ll_waiting_get, R.id.ll_waiting_evaluate, R.id.ll_all_order, R.id.iv_Advertising, R.id.tv_set_two})
    public void onClick(View view) {
        // tv_set and tv_set_two fall through to the same settings screen. The order screens
        // receive 1 for waiting payment, 2 for waiting receipt, 3 for waiting evaluation and 0 for
        // all orders.
        switch (view.getId()) {
            case R.id.tv_set://设置
            case R.id.tv_set_two:
                startActivity(SettingActivity.getLaunchIntent(getActivity()));
                break;
            case R.id.tv_mine:
                startActivity(HomePageActivity.getLaunchIntent(getActivity(), ""));
                break;
            case R.id.ll_waiting_pay://待付款
                startActivity(OrderActivity.getLaunchIntent(getActivity(), 1));
                break;
            case R.id.ll_waiting_get://待收货
                startActivity(OrderActivity.getLaunchIntent(getActivity(), 2));
                break;
            case R.id.ll_waiting_evaluate://待评价
                startActivity(OrderActivity.getLaunchIntent(getActivity(), 3));
                break;
            case R.id.ll_all_order://全部订单
                startActivity(OrderActivity.getLaunchIntent(getActivity(), 0));
                break;
            case R.id.iv_Advertising://广告
                if (userInfoAdvertisingBean != null) {
                    // jumpType "1" opens a goods detail and "2" an article detail, each with the
                    // advert's content. Any other value does nothing.
                    switch (userInfoAdvertisingBean.jumpType) {
                        case "1":
                            getActivity().startActivity(GoodsDetailActivity.getLaunchIntent(getActivity(), userInfoAdvertisingBean.content));
                            break;
                        case "2":
                            getActivity().startActivity(AirtcleDetailActivity.getLaunchIntent(getActivity(), userInfoAdvertisingBean.content, ""));
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void setData(UserInfo data) {
        // Fills the header name, loads the avatar only when a URL is present, and writes the three
        // order counts.
        tv_user_name.setText(data.userName);
        String headPortraitUrl = data.headPortraitUrl;

        if (!TextUtils.isEmpty(headPortraitUrl)) Glide.with(getActivity()).load(headPortraitUrl).into(iv_head);

        String backGroundImg = data.backGroundImg;

        if (!TextUtils.isEmpty(backGroundImg)) {
        }

        tv_daifukuan.setText(data.watingPay);
        tv_daishouhuo.setText(data.receiving);
        tv_evaluate.setText(data.toBeEvaluated);

        String newsNum = data.newsNum;
        // Entry 0 is the messages item, so its num takes the unread count. The bean is changed in
        // place, which is why notifyDataSetChanged is needed to redraw the grid.
        MineServiceBean mineServiceBean = mineServiceBeen.get(0);
        mineServiceBean.num = newsNum;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setStatus(JoinContentPartnerStatusBean data) {
        String applicationStatus = data.applicationStatus;

        // Status "3" opens the join form. Any other status, including null, opens the check screen
        // and passes the status along.
        if ("3".equals(applicationStatus)) {
            startActivity(JoinContentPartnerActivity.getLaunchIntent(getActivity()));
        } else {
            startActivity(JoinContentPartnerCheckActivity.getLaunchIntent(getActivity(), applicationStatus));
        }
    }

    @Override
    public void setAdvertising(ArrayList<UserInfoAdvertisingBean> data) {
        // Only the first advert is used. A null or empty list keeps the previous advert and image.
        if (data != null && data.size() > 0) {
            userInfoAdvertisingBean = data.get(0);
            String imagUrl = userInfoAdvertisingBean.imagUrl;
            Glide.with(getActivity()).load(imagUrl).into(iv_Advertising);
        }
    }
}
