/*
 * Shows a user's profile page: a collapsing header with avatar, background, name, sex icon and
 * counters, above three swipeable tabs fed by an adapter built with the viewed userId. init reads
 * the userId extra and the stored logged-in user, then chooses either the own-profile path or the
 * other-user path. The presenter replies through setData or setOtherData, which fill the header
 * and cache the UserInfo that the follow button depends on. Tab changes, pull-to-refresh and
 * load-more are broadcast over RxBus as a HomePageRefushBean holding a tab index and a 0/1 mode,
 * and an incoming RxBus event reloads the own profile.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.corelibs.base.BaseActivity;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.roundedimageview.RoundedImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.HomePageTabViewPageAdapter;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.HomePageRefushBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.presenter.HomePagePresenter;
import com.lansatec.view.interfaces.HomePageView;

import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends BaseActivity<HomePageView, HomePagePresenter> implements HomePageView {

    @Bind(R.id.view)
    View view;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.view_pager)
    ViewPager view_pager;
    @Bind(R.id.slid_tab)
    SlidingTabLayout slid_tab;
    @Bind(R.id.tv_edit)
    TextView tv_edit;
    @Bind(R.id.riv_head)
    RoundedImageView riv_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_address)
    TextView tv_address;
    //men,women
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.tv_trends)
    TextView tv_trends;
    @Bind(R.id.tv_fans)
    TextView tv_fans;
    @Bind(R.id.tv_follow)
    TextView tv_follow;
    @Bind(R.id.ll_bg)
    LinearLayout ll_bg;
    @Bind(R.id.ll_img_bg)
    LinearLayout ll_img_bg;

    /**
     * The profile to show. A null or empty value means the logged-in user's own page, and so does
     * a value equal to userBean.userId.
     */
    private String userId;
    /**
     * The logged-in user, read from preferences in init. It must be non-null whenever userId is
     * non-empty, because every own-page check dereferences it.
     */
    private UserBean userBean;
    /**
     * The last profile delivered by the presenter. It stays null until setData or setOtherData
     * runs, and until then a tap on the follow label does nothing.
     */
    private UserInfo userInfo;

    /**
     * The extra key "userId" must match the key init reads. Passing a null or empty id opens the
     * caller's own page.
     */
    public static Intent getLaunchIntent(Context context, String userId) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_home_page;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read before initView, because both the tab adapter and the own/other choice in initView
        // use it.
        userId = getIntent().getStringExtra("userId");
        userBean = PreferencesHelper.getData(UserBean.class);
        initView();
        initRxbus();
    }

    /**
     * The Integer payload is ignored: any event on this tag calls getUserInfo, whichever user the
     * page shows. bindToLifecycle ends the subscription with the activity's lifecycle.
     */
    private void initRxbus() {
        //刷新个人信息
        RxBus.getDefault().toObservable(Integer.class, Constants.Rxbus.rxbus_refresh_user_info)
                .compose(this.bindToLifecycle())
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        presenter.getUserInfo();
                    }
                });
    }

    private void initView() {

        // The spacer view is sized to the status bar height so the title row sits below it. It
        // gets a fixed colour and is shown only when the header is fully collapsed.
        int statusBarHeight = DisplayUtil.initStatusBar(this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = statusBarHeight;
        view.setLayoutParams(params);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.text_color_b5));
        layoutAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
                // collapses. With a total scroll range of 300, an offset of -300 gives the
                // collapsed style: white title row, visible title and spacer, grey back icon. An
                // offset of -150 falls to the last branch, which matches the expanded style.
                if (verticalOffset == 0) {
                    tvTitle.setVisibility(View.INVISIBLE);
                    ivBack.setImageResource(R.mipmap.ic_back_white);
                    llTitle.setBackgroundColor(ContextCompat.getColor(HomePageActivity.this, R.color.transparent));
                    view.setVisibility(View.INVISIBLE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    view.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.ic_back_hui);
                    llTitle.setBackgroundColor(ContextCompat.getColor(HomePageActivity.this, R.color.white));
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                    ivBack.setImageResource(R.mipmap.ic_back_white);
                    llTitle.setBackgroundColor(ContextCompat.getColor(HomePageActivity.this, R.color.transparent));
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
        // This order fixes tab positions 0, 1 and 2, which later go out as the tab index in
        // HomePageRefushBean.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("动态");
        titles.add("粉丝");
        titles.add("关注");
        HomePageTabViewPageAdapter tabAdapter = new HomePageTabViewPageAdapter(getSupportFragmentManager(), titles, userId);
        view_pager.setAdapter(tabAdapter);
        // Linking the tab strip to the pager keeps slid_tab.getCurrentTab in step with page
        // swipes, and the refresh callbacks read that value.
        slid_tab.setViewPager(view_pager);
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("TAG", "view_pager,,,,position:" + position);
                // Mode 0 is sent here and in onRefresh, and mode 1 only in onLoadMore.
                HomePageRefushBean homePageRefushBean = new HomePageRefushBean(position, 0);
                RxBus.getDefault().send(homePageRefushBean, Constants.Rxbus.rxbus_refresh_home_page);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // An empty userId, or the logged-in user's own id, loads the own profile with the edit
        // label. Any other id loads that user and shows the follow label until setOtherData
        // replaces it based on the follow status.
        if (TextUtils.isEmpty(userId)) {
            presenter.getUserInfo();
            tv_edit.setText("编辑");
        } else if (userId.equals(userBean.userId)) {
            presenter.getUserInfo();
            tv_edit.setText("编辑");
        } else {
            presenter.getOtherInfo(userId);
            tv_edit.setText("关注");
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks the currently shown tab for more data with mode 1. The load-more spinner is
                // closed at once, not when the tab finishes loading.
                int currentTab = slid_tab.getCurrentTab();
                HomePageRefushBean homePageRefushBean = new HomePageRefushBean(currentTab, 1);
                RxBus.getDefault().send(homePageRefushBean, Constants.Rxbus.rxbus_refresh_home_page);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Repeats the own/other choice from initView, so the header and label reload
                // together with the current tab, which is sent mode 0. finishRefresh runs right
                // after sending, without waiting for any reply.
                if (TextUtils.isEmpty(userId)) {
                    presenter.getUserInfo();
                    tv_edit.setText("编辑");
                } else if (userId.equals(userBean.userId)) {
                    presenter.getUserInfo();
                    tv_edit.setText("编辑");
                } else {
                    presenter.getOtherInfo(userId);
                    tv_edit.setText("关注");
                }
                int currentTab = slid_tab.getCurrentTab();
                HomePageRefushBean homePageRefushBean = new HomePageRefushBean(currentTab, 0);
                RxBus.getDefault().send(homePageRefushBean, Constants.Rxbus.rxbus_refresh_home_page);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through HomePageActivity$$ViewBinder and attaches the
        // onViewClicked listeners.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_edit})
    public void onViewClicked(View view) {
        // Both ids are wired by the binder. On the own page the edit label opens EditInfoActivity;
        // on another user's page it toggles follow.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                if (TextUtils.isEmpty(userId)) {
                    startActivity(EditInfoActivity.getLaunchIntent(HomePageActivity.this));
                } else if (userId.equals(userBean.userId)) {
                    startActivity(EditInfoActivity.getLaunchIntent(HomePageActivity.this));
                } else {
                    // A concertStatus of "1" makes a tap call concern, and any other non-empty
                    // value calls cancleConcern. If the profile is missing or the status is empty,
                    // the tap is ignored.
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.concertStatus)) {
                        if ("1".equals(userInfo.concertStatus)) {
                            presenter.concern(userId);
                        } else {
                            presenter.cancleConcern(userId);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setData(UserInfo data) {
        // Handles the own-profile result by caching it as userInfo. Images load only for non-empty
        // URLs, so an empty URL leaves the previous picture in place.
        userInfo = data;
        String headPortraitUrl = data.headPortraitUrl;
        if (!TextUtils.isEmpty(headPortraitUrl)) {
            Glide.with(this).load(headPortraitUrl).into(riv_head);
        }
        String backGroundImg = data.backGroundImg;
        if (!TextUtils.isEmpty(backGroundImg)) {
            // Glide loads only into an ImageView or a Target, so a SimpleTarget is used to set the
            // drawable as the LinearLayout's background once it is ready.
            Glide.with(this).asDrawable().load(backGroundImg).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    ll_img_bg.setBackground(resource);
                }
            });
        }
        tv_name.setText(data.userName);
        tv_content.setText(data.personalityName);
        tv_address.setText(data.homeTownCity);
        String sex = data.sex;
        // Here a sex value of "0" selects the men icon. Any other value, including an empty one,
        // selects the women icon.
        if (!TextUtils.isEmpty(sex)) {
            if ("0".equals(sex)) {
                iv_sex.setImageResource(R.mipmap.men);
            } else {
                iv_sex.setImageResource(R.mipmap.women);
            }
        } else {
            iv_sex.setImageResource(R.mipmap.women);
        }
        tv_trends.setText(data.trendsNum);
        tv_fans.setText(data.fansNum);
        tv_follow.setText(data.followNum);
    }

    @Override
    public void setOtherData(UserInfo data) {
        // Handles the other-user result. It fills the header like setData, but matches sex against
        // "男" instead of "0" and also sets the follow label.
        userInfo = data;
        String headPortraitUrl = data.headPortraitUrl;
        if (!TextUtils.isEmpty(headPortraitUrl)) {
            Glide.with(this).load(headPortraitUrl).into(riv_head);
        }
        String backGroundImg = data.backGroundImg;
        if (!TextUtils.isEmpty(backGroundImg)) {
            Glide.with(this).asDrawable().load(backGroundImg).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    ll_img_bg.setBackground(resource);
                }
            });
        }
        tv_name.setText(data.userName);
        tv_content.setText(data.personalityName);
        tv_address.setText(data.homeTownCity);
        String sex = data.sex;
        if (!TextUtils.isEmpty(sex)) {
            if ("男".equals(sex)) {
                iv_sex.setImageResource(R.mipmap.men);
            } else {
                iv_sex.setImageResource(R.mipmap.women);
            }
        } else {
            iv_sex.setImageResource(R.mipmap.women);
        }
        tv_trends.setText(data.trendsNum);
        tv_fans.setText(data.fansNum);
        tv_follow.setText(data.followNum);
        String concertStatus = data.concertStatus;
        // Status "1" shows the follow label, and anything else, including null, shows the unfollow
        // label. This matches the concern/cancleConcern choice in onViewClicked.
        if ("1".equals(concertStatus)) {
            tv_edit.setText("关注");
        } else {
            tv_edit.setText("取消关注");
        }
    }

    @Override
    public void concernSuucess() {
        // Reloads the other user's profile so that setOtherData refreshes concertStatus and the
        // label before the next tap.
        presenter.getOtherInfo(userId);
        ToastMgr.show("关注成功!");
    }

    @Override
    public void cancleConcernSuccess() {
        // Does the same reload after unfollowing, so the label and cached status flip back.
        presenter.getOtherInfo(userId);
        ToastMgr.show("取消关注关注成功!");
    }


}
