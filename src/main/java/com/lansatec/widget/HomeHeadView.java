/*
 * Builds the header block of a home screen from a single HomeBean: an auto-playing image banner, a
 * scrolling message strip, a pager of limited-sale tabs, two horizontal product lists and a set of
 * activity tiles. The constructor binds the views and sets up both list adapters, so it must
 * finish before setData runs. setData fills every widget and stores each activity's id in a field.
 * onViewClicked later reads those fields to open list screens, and an id whose activity key never
 * arrived stays null.
 */
package com.lansatec.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.rxbus.RxBus;
import com.lansatec.R;
import com.lansatec.adapter.HomeHeadFruitsAdapter;
import com.lansatec.adapter.TabViewPageAdapter;
import com.lansatec.adapter.hold.BannerViewHolder;
import com.lansatec.constants.Constants;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.ActivityCustomBean;
import com.lansatec.moudle.bean.Banner;
import com.lansatec.moudle.bean.HomeBean;
import com.lansatec.moudle.bean.HomeMessageBean;
import com.lansatec.moudle.bean.ProductManageListBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.view.enter.LoginActivity;
import com.lansatec.view.home.AirtcleDetailActivity;
import com.lansatec.view.home.GoodsDetailActivity;
import com.lansatec.view.home.GoodsListActivity;
import com.lansatec.view.home.HometownAirtcleActivity;
import com.lansatec.view.home.LoveFarmersActivity;
import com.lansatec.view.home.TabFragment;
import com.lansatec.view.mine.InteractActivity;
import com.lansatec.view.mine.LogisticsActivity;
import com.lansatec.view.mine.NotificationActivity;
import com.lansatec.view.mine.SignInActivity;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;

/**
 * A LinearLayout whose only child is the inflated header layout. It is created in code together
 * with the hosting fragment, and that fragment's manager supplies the pages of the sale-tab pager.
 */
public class HomeHeadView extends LinearLayout {
    @Bind(R.id.banner)
    MZBannerView banner;
    @Bind(R.id.tv_banner)
    TextBannerView tv_banner;
    @Bind(R.id.iv_pintuan)
    ImageView iv_pintuan;
    @Bind(R.id.iv_manjian)
    ImageView iv_manjian;
    @Bind(R.id.recy_view)
    RecyclerView recy_view;
    @Bind(R.id.recy_lipin)
    RecyclerView recy_lipin;
    @Bind(R.id.iv_linshi)
    ImageView iv_linshi;
    @Bind(R.id.tab)
    TabLayout tab_lay;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Adapter for the fresh-fruit row (recy_view). It is filled by replaceAll in setData when the
     * fresh-fruit activity arrives.
     */
    private HomeHeadFruitsAdapter homeHeadFruitsAdapter;
    /**
     * Same adapter class and item layout as the fruit adapter, but it serves the gift row
     * (recy_lipin) and holds its own data.
     */
    private HomeHeadFruitsAdapter homeHeadGiftAdapter;
    @Bind(R.id.iv_love)
    ImageView iv_love;
    @Bind(R.id.iv_youjihui)
    ImageView iv_youjihui;
    @Bind(R.id.iv_tese)
    ImageView iv_tese;
    @Bind(R.id.iv_liangyou)
    ImageView iv_liangyou;
    @Bind(R.id.iv_jiaxiang)
    ImageView iv_jiaxiang;
    @Bind(R.id.iv_recommend)
    ImageView iv_recommend;
    @Bind(R.id.tv_recommend)
    TextView tv_recommend;
    @Bind(R.id.iv_sign_in)
    ImageView iv_sign_in;
    @Bind(R.id.tv_sign_in)
    TextView tv_sign_in;
    @Bind(R.id.tv_love)
    TextView tv_love;
    @Bind(R.id.tv_youjihui)
    TextView tv_youjihui;
    @Bind(R.id.tv_tese)
    TextView tv_tese;
    @Bind(R.id.tv_liangyou)
    TextView tv_liangyou;
    @Bind(R.id.tv_jiaxiang)
    TextView tv_jiaxiang;
    @Bind(R.id.tv_linshi)
    TextView tv_linshi;
    /**
     * Used for inflating views, for Glide image loads and for every startActivity call in this
     * view.
     */
    private Context mContext;
    /**
     * The id fields below start as null. setData copies activityId into them based on each entry's
     * activityKey, and onViewClicked passes them to the screens it launches.
     */
    private String casualSnacksId;
    private String teseId;
    private String loveId;
    private String youjihuiId;
    private String fightGroupId;
    private String fullReductionId;
    private String fruitId;
    private String giftId;
    private String cityId;
    private String selectionOfGoodsId;
    private String grainRiceId;
    private String hometownId;
    private String dayanRecommenId;
    /**
     * Only its getFragmentManager() is used, to back the limited-sale tab pager built in setData.
     */
    private Fragment fragment;


    /**
     * The fragment must already be attached when setData runs, because setData asks it for its
     * fragment manager.
     */
    public HomeHeadView(Context context, Fragment fragment) {
        super(context);
        mContext = context;
        this.fragment = fragment;
        // With a root and attachToRoot set to true, the layout's children are added to this view
        // and inflate returns this same view, so binding against it finds every @Bind id.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_head, this, true);
        // In a layout-editor preview, binding and adapter setup are skipped, so the bound fields
        // stay null. That is why setBannerRun checks banner for null.
        if (!isInEditMode()) {
            ButterKnife.bind(this, view);
            initRecy();
        }
    }

    /**
     * Gives both product rows a horizontal layout and an adapter. Each adapter gets a callback
     * that opens the goods detail screen for the tapped item.
     */
    private void initRecy() {
        recy_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        homeHeadFruitsAdapter = new HomeHeadFruitsAdapter(mContext, R.layout.item_home_head_fruits);
        homeHeadFruitsAdapter.setBackCall(new BackCall() {
            @Override
            public void backCall(int tag, Object... obj) {
                // The adapter reports a tap with tag R.id.ll_goods and puts the item's position in
                // obj[0]. Any other tag is ignored.
                switch (tag) {
                    case R.id.ll_goods:
                        int positon = (int) obj[0];
                        // The item is read from the adapter's current data at tap time, so after
                        // replaceAll in setData the position points into the new list.
                        ProductManageListBean productManageListBean = homeHeadFruitsAdapter.getData().get(positon);
                        mContext.startActivity(GoodsDetailActivity.getLaunchIntent(mContext, productManageListBean.id));
                        break;
                }
            }
        });
        recy_view.setAdapter(homeHeadFruitsAdapter);

        recy_lipin.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        homeHeadGiftAdapter = new HomeHeadFruitsAdapter(mContext, R.layout.item_home_head_fruits);
        homeHeadGiftAdapter.setBackCall(new BackCall() {
            @Override
            public void backCall(int tag, Object... obj) {
                switch (tag) {
                    case R.id.ll_goods:
                        int positon = (int) obj[0];
                        // This looks up the gift adapter's own data, not the fruit adapter's, even
                        // though both use the same item layout and tag.
                        ProductManageListBean productManageListBean = homeHeadGiftAdapter.getData().get(positon);
                        mContext.startActivity(GoodsDetailActivity.getLaunchIntent(mContext, productManageListBean.id));
                        break;
                }
            }
        });
        recy_lipin.setAdapter(homeHeadGiftAdapter);
    }

    /**
     * Each call sets the 3000 ms page delay and hides the indicator, then either starts or pauses
     * auto-scroll. Nothing happens if the banner was never bound.
     */
    public void setBannerRun(boolean isRun) {
        if (banner != null) {
            banner.setDelayedTime(3000);
            banner.setIndicatorVisible(false);
            if (isRun) {
                banner.start();
            } else {
                banner.pause();
            }
        }
    }

    /**
     * Fills each section from one HomeBean. The sections are the banner, then the message strip,
     * then one pass over activityCustomList, where each entry's activityKey picks which widgets
     * and id field it feeds.
     */
    public void setData(final HomeBean data) {
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // The listener captures data, so page index i looks up the banner list passed to
                // setPages just below.
                Banner bannerBean = data.banner.get(i);
                String productType = bannerBean.productType;
                // Only the goods and article banner types open a screen. A banner of any other
                // type does nothing when clicked.
                if (Constants.Home_banner_type_goods.equals(productType)) { //产品
                    mContext.startActivity(GoodsDetailActivity.getLaunchIntent(mContext, bannerBean.id));
                } else if (Constants.Home_banner_type_airtcle.equals(productType)) { //文章
                    mContext.startActivity(AirtcleDetailActivity.getLaunchIntent(mContext, bannerBean.id, ""));
                }

            }
        });
        // The holder creator returns a new BannerViewHolder each time the banner asks for one.
        banner.setPages(data.banner, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        // Auto-scroll starts as soon as the pages are set.
        setBannerRun(true);
        // Kept final so the click listener below can use it. Messages are copied in list order, so
        // the position the strip reports is also an index into this list.
        final ArrayList<HomeMessageBean> messageCustomList = data.messageCustomList;
        ArrayList<String> strings = new ArrayList<>();
        for (HomeMessageBean bean : messageCustomList) {
            strings.add(bean.message);
        }
        tv_banner.setDatas(strings);
        tv_banner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                HomeMessageBean homeMessageBean = messageCustomList.get(position);
                String messageType = homeMessageBean.messageType;
                // Only the interaction, notice and logistics message types open a screen. Each one
                // passes its own type constant to the screen it opens, and other types do nothing.
                switch (messageType) {
                    case Constants.Messget_type_hudong: //互动消息
                        mContext.startActivity(InteractActivity.getLaunchIntent(mContext, Constants.Messget_type_hudong));
                        break;
                    case Constants.Messget_type_tongzhi:  //系统公告
                        mContext.startActivity(NotificationActivity.getLaunchIntent(mContext, Constants.Messget_type_tongzhi));
                        break;
                    case Constants.Messget_type_wuliu:  //物流
                        mContext.startActivity(LogisticsActivity.getLaunchIntent(mContext, Constants.Messget_type_wuliu));
                        break;
                }
            }
        });


        // If two entries share an activityKey, the later one wins: it overwrites the id field and
        // refills the same widgets.
        for (ActivityCustomBean activityCustomBean : data.activityCustomList) {
            if (Constants.HomeGoodsType_limitDiscount.equals(activityCustomBean.activityKey)) { //限时特卖
                ArrayList<ProductManageListBean> productManageList = activityCustomBean.productManageList;
                // One TabFragment is created per product, in list order, so page i shows product
                // i.
                ArrayList<Fragment> fragments = new ArrayList<>();
                for (ProductManageListBean bean : productManageList) {
                    TabFragment tabFragment = TabFragment.newInstance(bean);
                    fragments.add(tabFragment);
                }
                TabViewPageAdapter tabViewPageAdapter = new TabViewPageAdapter(fragment.getFragmentManager(), fragments);
                viewpager.setAdapter(tabViewPageAdapter);
                // setupWithViewPager creates the tabs from the pager's adapter. It has to run
                // before the loop below, which fetches those tabs by index.
                tab_lay.setupWithViewPager(viewpager);
                for (int i = 0; i < productManageList.size(); i++) {
                    TabLayout.Tab tab = tab_lay.getTabAt(i);
                    // Each tab gets a custom view with two lines: limitDate as the title and
                    // limitDateMin as the time. For example, a list of three products gives three
                    // tabs, and tab 0 is then selected.
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tab_lay, tab_lay, false);
                    TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
                    TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
                    ProductManageListBean productManageListBean = productManageList.get(i);
                    tv_title.setText(productManageListBean.limitDate);
                    tv_time.setText(productManageListBean.limitDateMin);
                    tab.setCustomView(inflate);
                    if (i == 0) {
                        tab.select();
                    }
                }
            } else if (Constants.HomeGoodsType_loveHelpFarmer.equals(activityCustomBean.activityKey)) {//爱心助农
                loveId = activityCustomBean.activityId;
                setTab(tv_love, activityCustomBean, iv_love);
            } else if (Constants.HomeGoodsType_organicSink.equals(activityCustomBean.activityKey)) {//有机优汇
                youjihuiId = activityCustomBean.activityId;
                setTab(tv_youjihui, activityCustomBean, iv_youjihui);
            } else if (Constants.HomeGoodsType_specialSnack.equals(activityCustomBean.activityKey)) {//特色小吃
                teseId = activityCustomBean.activityId;
                setTab(tv_tese, activityCustomBean, iv_tese);
            } else if (Constants.HomeGoodsType_impressionOfHometown.equals(activityCustomBean.activityKey)) {//乡情
                hometownId = activityCustomBean.activityId;
                setTab(tv_jiaxiang, activityCustomBean, iv_jiaxiang);
            } else if (Constants.HomeGoodsType_fightGroup.equals(activityCustomBean.activityKey)) { //拼团
                // The group-buy and full-reduction entries set only an image, and their ImageViews
                // are the click targets themselves.
                fightGroupId = activityCustomBean.activityId;
                Glide.with(mContext).load(activityCustomBean.activityMiniImgUrl).into(iv_pintuan);
            } else if (Constants.HomeGoodsType_fullReductionArea.equals(activityCustomBean.activityKey)) {  //满减
                fullReductionId = activityCustomBean.activityId;
                Glide.with(mContext).load(activityCustomBean.activityMiniImgUrl).into(iv_manjian);
            } else if (Constants.HomeGoodsType_freshFruit.equals(activityCustomBean.activityKey)) { //新鲜果蔬菜
                fruitId = activityCustomBean.activityId;
                // replaceAll swaps in this activity's product list. The fruit callback in initRecy
                // then reads from this new list.
                homeHeadFruitsAdapter.replaceAll(activityCustomBean.productManageList);
            } else if (Constants.HomeGoodsType_giftArea.equals(activityCustomBean.activityKey)) { //礼品专区
                giftId = activityCustomBean.activityId;
                homeHeadGiftAdapter.replaceAll(activityCustomBean.productManageList);
            } else if (Constants.HomeGoodsType_citySelection.equals(activityCustomBean.activityKey)) { //城市精选，不做处理

            } else if (Constants.HomeGoodsType_selectionOfGoods.equals(activityCustomBean.activityKey)) { //好货甄选
                // This stores an id but fills no widget.
                selectionOfGoodsId = activityCustomBean.activityId;
            } else if (Constants.HomeGoodsType_casualSnacks.equals(activityCustomBean.activityKey)) { //休闲零食
                casualSnacksId = activityCustomBean.activityId;
                setTab(tv_linshi, activityCustomBean, iv_linshi);

            } else if (Constants.HomeGoodsType_grainRice.equals(activityCustomBean.activityKey)) { //粮油米面
                grainRiceId = activityCustomBean.activityId;
                setTab(tv_liangyou, activityCustomBean, iv_liangyou);
            } else if (Constants.HomeGoodsType_dayanRecommend.equals(activityCustomBean.activityKey)) { //大雁推荐
                dayanRecommenId = activityCustomBean.activityId;
                setTab(tv_recommend, activityCustomBean, iv_recommend);

            } else if (Constants.HomeGoodsType_signIn.equals(activityCustomBean.activityKey)) { //立即签到
                // Sign-in stores no id; its tile's click checks the login state instead.
                setTab(tv_sign_in, activityCustomBean, iv_sign_in);
            }
        }
    }

    /**
     * Shows the activity's display name in tv and loads its small image URL into iv with Glide.
     * The load may finish after this method returns.
     */
    public void setTab(TextView tv, ActivityCustomBean activityCustomBean, ImageView iv) {
        tv.setText(activityCustomBean.activityShowName);
        Glide.with(mContext).load(activityCustomBean.activityMiniImgUrl).into(iv);
    }

    /**
     * ButterKnife sends clicks on the listed ids here. Most cases open GoodsListActivity with the
     * id that setData stored for that section, a fixed title and an empty last argument.
     */
    @OnClick({R.id.ll_linshi, R.id.ll_tese, R.id.ll_liangyou, R.id.ll_sign_in, R.id.ll_youjihui, R.id.ll_recommend, R.id.tv_more_goods, R.id.tv_more_freshFruit, R.id.tv_more_gift, R.id.ll_love, R.id.iv_pintuan, R.id.iv_manjian,R.id.ll_jiaxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_linshi:
                mContext.startActivity(GoodsListActivity.getLaunchIntent(mContext, casualSnacksId, "休闲零食", ""));
                break;
            case R.id.ll_tese:
                mContext.startActivity(GoodsListActivity.getLaunchIntent(mContext, teseId, "特色产品", ""));
                break;
            case R.id.ll_liangyou:
                mContext.startActivity(GoodsListActivity.getLaunchIntent(mContext, grainRiceId, "粮油米面", ""));
                break;
            case R.id.ll_recommend:
                mContext.startActivity(GoodsListActivity.getLaunchIntent(mContext, dayanRecommenId, "大雁推荐", ""));
                break;
            case R.id.ll_youjihui:
                mContext.startActivity(GoodsListActivity.getLaunchIntent(mContext, youjihuiId, "有机汇", ""));
                break;
            case R.id.ll_sign_in:
                // Reads the cached user from preferences. A stored user with a non-empty token
                // opens sign-in, while a missing user or empty token opens login.
                UserBean data = PreferencesHelper.getData(UserBean.class);
                if (data != null && !TextUtils.isEmpty(data.token)) {
                    mContext.startActivity(SignInActivity.getLaunchIntent(mContext));
                } else {
                    mContext.startActivity(LoginActivity.getLaunchIntent(mContext));
                }
                break;
            case R.id.ll_love:
                // The love and hometown tiles open their own screens and do not pass the ids
                // stored for them.
                mContext.startActivity(LoveFarmersActivity.getLaunchIntent(mContext));
                break;

            case R.id.ll_jiaxiang:
                mContext.startActivity(HometownAirtcleActivity.getLaunchIntent(mContext));
                break;

            case R.id.iv_manjian:
                mContext.startActivity(GoodsListActivity.getLaunchIntent(mContext, fullReductionId, "满减", ""));
                break;

            case R.id.iv_pintuan:
                mContext.startActivity(GoodsListActivity.getLaunchIntent(mContext, fightGroupId, "拼团", ""));
                break;

            case R.id.tv_more_freshFruit:
                mContext.startActivity(GoodsListActivity.getLaunchIntent(mContext, fruitId, "生鲜水果", ""));
                break;
            case R.id.tv_more_gift:
                mContext.startActivity(GoodsListActivity.getLaunchIntent(mContext, giftId, "礼品专区", ""));
                break;

            case R.id.tv_more_goods:
                // Instead of opening a screen, this sends value 1 with the change_tab code over
                // RxBus, for whichever subscriber handles that code.
                RxBus.getDefault().send(1, Constants.Rxbus.change_tab);
                break;

        }
    }
}
