/*
 * Shows one product's detail page. init reads the product id from the launch intent, sizes the
 * banner and the status-bar spacer, wires the group list, and then asks the presenter for the
 * detail. The detail comes back through setData, which fills every section and may start a
 * discount countdown. Taps on the bottom bar, the spec row or a group row ask the presenter for
 * specification data with a type and a dialog kind, and setDialogData then opens the matching
 * popup, whose callbacks either add to the cart through the presenter or build a one-item order
 * request for ConfirmOrderActivity. The paths share state: isTuan is set by setData, specId and
 * count come from the spec popup, addGroupPosition comes from a list tap, and goodsDetailBean
 * gates sharing and list expansion.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.NoScrollingListView;
import com.lansatec.R;
import com.lansatec.adapter.GoodsDetailEvaluateAdapter;
import com.lansatec.adapter.TuanDetailAdapter;
import com.lansatec.adapter.hold.GoodsDetailBannerHolder;
import com.lansatec.constants.Constants;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.GoodsAttributesBean;
import com.lansatec.moudle.bean.GoodsDetailBean;
import com.lansatec.moudle.bean.GoodsDetailSpecBean;
import com.lansatec.moudle.bean.OrderProductBean;
import com.lansatec.moudle.bean.requestBean.RequestOrderProduct;
import com.lansatec.presenter.GoodsDetailPresenter;
import com.lansatec.utils.Tools;
import com.lansatec.view.interfaces.GoodsDetailView;
import com.lansatec.widget.AddCarPopupWindow;
import com.lansatec.widget.BuyPopWindow;
import com.lansatec.widget.ListStyleDialog;
import com.lansatec.widget.TuanDialog;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;

/**
 * 功能  商城详情
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailView, GoodsDetailPresenter>
        implements GoodsDetailView {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * Spacer at the top of the title area; init sets its height to the status bar height so the
     * title row sits below the status bar.
     */
    @Bind(R.id.view)
    View view;
    @Bind(R.id.coordinator)
    CoordinatorLayout coordinator;
    @Bind(R.id.layout_appbar)
    AppBarLayout layout_appbar;
    @Bind(R.id.banner)
    MZBannerView mzBannerView;
    @Bind(R.id.tv_spce)
    TextView tv_spce;
    @Bind(R.id.tv_Attributes)
    TextView tv_Attributes;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_old_price)
    TextView tv_old_price;
    @Bind(R.id.iv_zhibao)
    ImageView iv_zhibao;
    @Bind(R.id.iv_youji)
    ImageView iv_youji;
    @Bind(R.id.iv_lvse)
    ImageView iv_lvse;
    @Bind(R.id.iv_dibiao)
    ImageView iv_dibiao;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.ll_title)
    LinearLayout ll_title;
    @Bind(R.id.ll_parameter)
    LinearLayout ll_parameter;
    @Bind(R.id.ll_goods_evaluate)
    LinearLayout ll_goods_evaluate;
    @Bind(R.id.tv_goods_evaluate)
    TextView tv_goods_evaluate;
    @Bind(R.id.recy_view)
    RecyclerView recy_view;
    /**
     * Horizontal list of evaluation previews, filled from discuss.evaluateInfoList in setData.
     */
    private GoodsDetailEvaluateAdapter goodsDetailEvaluateAdapter;
    @Bind(R.id.tv_question_num)
    TextView tv_question_num;
    @Bind(R.id.tv_question_one)
    TextView tv_question_one;
    @Bind(R.id.tv_question_two)
    TextView tv_question_two;
    @Bind(R.id.tv_num_one)
    TextView tv_num_one;
    @Bind(R.id.tv_num_two)
    TextView tv_num_two;
    @Bind(R.id.ll_question_one)
    LinearLayout ll_question_one;
    @Bind(R.id.ll_question_two)
    LinearLayout ll_question_two;
    @Bind(R.id.web_view)
    WebView web_view;
    @Bind(R.id.tv_tuan_price)
    TextView tvTuanPrice;
    @Bind(R.id.tv_only_buy_price)
    TextView tvOnlyBuyPrice;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.tv_add_car)
    TextView tvAddCar;
    @Bind(R.id.tv_isPin)
    TextView tv_isPin;
    @Bind(R.id.ll_specification)
    LinearLayout ll_specification;
    /**
     * Group list whose visible row count is driven by tuanDetailAdapter.setCount: two rows when
     * collapsed, the full list when expanded.
     */
    @Bind(R.id.lv_tuan)
    NoScrollingListView lv_tuan;
    @Bind(R.id.iv_more_tuan)
    ImageView iv_more_tuan;
    private TuanDetailAdapter tuanDetailAdapter;
    @Bind(R.id.ll_discount)
    LinearLayout ll_discount;
    @Bind(R.id.ll_time)
    LinearLayout ll_time;
    @Bind(R.id.tv_day)
    TextView tv_day;
    @Bind(R.id.tv_hour)
    TextView tv_hour;
    @Bind(R.id.tv_fenzhong)
    TextView tv_fenzhong;
    @Bind(R.id.tv_miao)
    TextView tv_miao;
    @Bind(R.id.tv_activity_name)
    TextView tv_activity_name;
    @Bind(R.id.ll_group_list)
    LinearLayout ll_group_list;
    //拼团说明
    @Bind(R.id.ll_group_explain)
    LinearLayout ll_group_explain;

    @Bind(R.id.tv_yunfei)
    TextView tv_yunfei;
    /**
     * Null until setData runs; the expand arrow and showShare return early while it is null.
     */
    private GoodsDetailBean goodsDetailBean;

    /**
     * Puts the product id under the "id" extra, which init reads back as goodsId.
     */
    public static Intent getLaunchIntent(Context from, String id) {
        Intent intent = new Intent(from, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_goods_detail;
    }

    private String goodsId;
    /**
     * Starts as true, so bottom-bar taps made before the detail arrives take the group-buy branch;
     * setData overwrites it from banner.isFightGroup.
     */
    private boolean isTuan = true;
    /**
     * Together with specId, set only by the spec popup callbacks with tags 1 and 2; the buy button
     * in normal mode skips the popup only when specId is non-empty and count > 0.
     */
    private int count = 0;
    private String specId = "";
    /**
     * Created on first use and then reused; setDialogData passes it new data and a dialog kind
     * each time.
     */
    private BuyPopWindow buyPopWindow;
    /**
     * Index of the last tapped group row in tuanDetailAdapter's data; the buy popup's tag 4 reads
     * it to pick the group to join.
     */
    private int addGroupPosition = 0;
    // 拼团列表是否处于展开状态
    private boolean isSpan = false;

    /**
     * The detail request is sent last, after both adapters exist, because setData writes into them
     * as soon as the result arrives.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        goodsId = getIntent().getStringExtra("id");
        int screenWidth = Tools.getScreenWidth(this);
        // Makes the banner square by setting its height to the screen width, e.g. 1080 px wide
        // gives a 1080 px tall banner; the cast needs the banner's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams bannerLayoutParams = (RelativeLayout.LayoutParams) mzBannerView.getLayoutParams();
        bannerLayoutParams.height = screenWidth;
        mzBannerView.setLayoutParams(bannerLayoutParams);
        // The int returned by DisplayUtil.initStatusBar is used as the spacer's height, and the
        // spacer starts transparent to match the expanded state.
        int statusBarHeight = DisplayUtil.initStatusBar(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // Only the two end states change the look: offset 0 (fully expanded) gives transparent
        // bars, light icons and a hidden title, and an absolute offset at or past the total scroll
        // range (fully collapsed) gives a white title bar, grey icons and a visible title. In
        // between, e.g. offset -300 with a range of 600, neither branch runs and the last state
        // stays.
        layout_appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.e("TAG", "verticalOffset:" + verticalOffset);
                if (verticalOffset == 0) {
                    tv_title.setVisibility(View.INVISIBLE);
                    iv_back.setImageResource(R.mipmap.ic_back_quan);
                    iv_share.setImageResource(R.mipmap.share);
                    view.setBackgroundColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.transparent));
                    ll_title.setBackgroundColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.transparent));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    tv_title.setVisibility(View.VISIBLE);
                    iv_back.setImageResource(R.mipmap.ic_back_hui);
                    iv_share.setImageResource(R.mipmap.share_hui);
                    view.setBackgroundColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.status_bar_color1));
                    ll_title.setBackgroundColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.white));
                }
            }
        });
        initRecy();
        tuanDetailAdapter = new TuanDetailAdapter(this, R.layout.item_goods_detail_tuan);
        lv_tuan.setAdapter(tuanDetailAdapter);

        lv_tuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsDetailBean.FightGroup fightGroup = tuanDetailAdapter.getData().get(position);
                // A participation value of "1" marks a group the user already joined, so only a
                // toast is shown; any other value records the row and opens the buy popup in join
                // mode.
                if ("1".equals(fightGroup.participation)) {
                    ToastMgr.show("您已参加此团~");
                } else {//加团
                    addGroupPosition = position;
                    presenter.getSpecification(goodsId, 2, Constants.joinTuan);
                }
            }
        });

        presenter.getDetail(goodsId);
    }

    /**
     * Lays the evaluation list out horizontally and turns off its nested scrolling so it does not
     * take part in the coordinator layout's scrolling.
     */
    private void initRecy() {
        recy_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        goodsDetailEvaluateAdapter =
                new GoodsDetailEvaluateAdapter(this, R.layout.item_goods_detail_evaluate);
        recy_view.setAdapter(goodsDetailEvaluateAdapter);
        recy_view.setNestedScrollingEnabled(false);
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    /**
     * One handler for all bound clicks, dispatched on the view id; ids with no case do nothing.
     */
    @OnClick({R.id.iv_back,
            R.id.iv_share,
            R.id.ll_parameter,
            R.id.ll_specification,
            R.id.ll_tuan,
            R.id.iv_more_tuan,
            R.id.ll_goods_evaluate,
            R.id.ll_question,
            R.id.tv_phone,
            R.id.tv_buy,
            R.id.tv_shop_car,
            R.id.tv_add_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShare();
                break;
            case R.id.ll_parameter:
                presenter.getParameter(goodsId);
                break;
            case R.id.ll_specification:
                // Type 1 makes setDialogData open the spec popup; the dialog kind 0 is not read on
                // that path.
                presenter.getSpecification(goodsId, 1, 0);
                break;
            case R.id.ll_tuan:
                // Opens a new TuanDialog on every tap.
                TuanDialog dialog = new TuanDialog(this);
                dialog.show();
                break;
            case R.id.iv_more_tuan:
                if (goodsDetailBean == null) break;
                // Toggles between two rows and the full list; with 5 groups, a collapsed list
                // shows 2 rows and an expanded one shows 5, and the arrow icon flips to match.
                if (!isSpan) {
                    tuanDetailAdapter.setCount(goodsDetailBean.fightGroupList.size());
                    tuanDetailAdapter.notifyDataSetChanged();
                    iv_more_tuan.setImageResource(R.mipmap.ic_more_top);
                } else {
                    tuanDetailAdapter.setCount(2);
                    tuanDetailAdapter.notifyDataSetChanged();
                    iv_more_tuan.setImageResource(R.mipmap.ic_back_boom);
                }
                isSpan = !isSpan;
                break;
            case R.id.ll_goods_evaluate:
                startActivity(EvaluateGoodsActivity.getLaunchIntent(this, goodsId));
                break;
            case R.id.ll_question:
                startActivity(QuestionActivity.getLaunchIntent(this, goodsId));
                break;
            case R.id.tv_phone:
                // Opens the dialer with the number filled in rather than placing the call;
                // NEW_TASK starts the dialer in its own task.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01234567890"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_shop_car:
                // Posts the value 2 under the change_tab tag on the RxBus and then closes this
                // screen.
                RxBus.getDefault().send(2, Constants.Rxbus.change_tab);
                finish();
                break;
            case R.id.tv_add_car://    加入购物车
                // In group mode setData labels this button "单独购买", so it opens the buy popup in
                // only-buy mode instead of add-to-cart mode.
                if (isTuan) {
                    presenter.getSpecification(goodsId, 2, Constants.onlyBuy);
                } else {
                    presenter.getSpecification(goodsId, 2, Constants.addCarType);
                }
                break;
            case R.id.tv_buy://购买
                // In group mode the buy button is labelled "我要开团" and opens the popup in
                // open-group mode.
                if (isTuan) {
                    presenter.getSpecification(goodsId, 2, Constants.openTuan);
                } else {
                    // Without a spec and a positive count chosen earlier through the spec row, the
                    // popup is opened so the user can choose them.
                    if (TextUtils.isEmpty(specId) || count <= 0) {
                        presenter.getSpecification(goodsId, 2, Constants.gotoBuy);
                    } else {
                        // Builds a single-item order from the stored specId and count with
                        // openGroupType "2" and an empty shopCartId, then opens the confirmation
                        // screen.
                        RequestOrderProduct requestOrderProduct = new RequestOrderProduct();
                        ArrayList<OrderProductBean> orderProductBeen = new ArrayList<OrderProductBean>();
                        OrderProductBean orderProductBean = new OrderProductBean();
                        orderProductBean.productId = goodsId;
                        orderProductBean.productNum = "" + count;
                        orderProductBean.specId = specId;
                        orderProductBean.shopCartId = "";
                        orderProductBeen.add(orderProductBean);
                        requestOrderProduct.orderProduct = orderProductBeen;
                        requestOrderProduct.openGroupType = "2";
                        startActivity(ConfirmOrderActivity.getLaunchIntent(this, requestOrderProduct));
                    }
                }
                break;
        }
    }

    /**
     * type picks the popup: 1 builds a new AddCarPopupWindow on every call, 2 reuses buyPopWindow
     * and passes dialogType through, and any other type does nothing. Both popups are anchored to
     * the coordinator, and the activity window is dimmed to 30% opacity behind them.
     */
    @Override
    public void setDialogData(GoodsDetailSpecBean data, int type, int dialogType) {
        switch (type) {
            case 1: //规格
                AddCarPopupWindow specificationPopupWindow = new AddCarPopupWindow(this, new BackCall() {
                    @Override
                    public void backCall(int tag, Object... obj) {
                        // For tags 1 and 2, obj holds the spec id, the count and the spec label in
                        // that order; tag 1 only stores them and shows the label, while tag 2 also
                        // goes straight to order confirmation.
                        if (1 == tag) {
                            specId = (String) obj[0];
                            count = (int) obj[1];
                            tv_spce.setText((String) obj[2]);
                        } else if (2 == tag) {
                            specId = (String) obj[0];
                            count = (int) obj[1];
                            tv_spce.setText((String) obj[2]);
                            RequestOrderProduct requestOrderProduct = new RequestOrderProduct();
                            ArrayList<OrderProductBean> orderProductBeen = new ArrayList<OrderProductBean>();
                            OrderProductBean orderProductBean = new OrderProductBean();
                            orderProductBean.productId = goodsId;
                            orderProductBean.productNum = "" + count;
                            orderProductBean.specId = specId;
                            orderProductBean.shopCartId = "";
                            orderProductBeen.add(orderProductBean);
                            requestOrderProduct.orderProduct = orderProductBeen;
                            requestOrderProduct.openGroupType = "2";
                            startActivity(ConfirmOrderActivity.getLaunchIntent(GoodsDetailActivity.this, requestOrderProduct));
                        } else if(3 == tag){
                            // For tag 3, obj holds a SpecInfo and a count; the local count shadows
                            // the field, so adding to the cart leaves the stored count unchanged.
                            GoodsDetailSpecBean.SpecInfo specInfo = (GoodsDetailSpecBean.SpecInfo) obj[0];
                            int count = (int) obj[1];
                            presenter.addCar(specInfo, count);
                        }
                    }
                });
                specificationPopupWindow.setData(data);
                specificationPopupWindow.showAtLocation(coordinator);

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.3f;
                getWindow().setAttributes(lp);
                break;
            case 2://购买
                if (buyPopWindow == null) {
                    buyPopWindow = new BuyPopWindow(this, new BackCall() {
                        @Override
                        public void backCall(int tag, Object... obj) {
                            // The casts run before the switch, so every tag must pass a SpecInfo
                            // at obj[0] and an int at obj[1].
                            GoodsDetailSpecBean.SpecInfo specInfo = (GoodsDetailSpecBean.SpecInfo) obj[0];
                            int count = (int) obj[1];
                            RequestOrderProduct requestOrderProduct = new RequestOrderProduct();
                            ArrayList<OrderProductBean> orderProductBeen = new ArrayList<OrderProductBean>();
                            OrderProductBean orderProductBean = new OrderProductBean();
                            // Tag 1 adds to the cart through the presenter. The other tags build a
                            // one-item order and differ only in openGroupType: "2" for single
                            // purchase, "3" for opening a group, "1" for joining a group and "0"
                            // for buy now.
                            switch (tag) {
                                case 1://加入购物车
                                    presenter.addCar(specInfo, count);
                                    break;
                                case 2://单独购买
                                    orderProductBean.productId = goodsId;
                                    orderProductBean.productNum = "" + count;
                                    orderProductBean.specId = specInfo.id;
                                    orderProductBean.shopCartId = "";
                                    orderProductBeen.add(orderProductBean);
                                    requestOrderProduct.orderProduct = orderProductBeen;
                                    requestOrderProduct.openGroupType = "2";
                                    startActivity(ConfirmOrderActivity.getLaunchIntent(GoodsDetailActivity.this, requestOrderProduct));
                                    break;
                                case 3://我要开团
                                    orderProductBean.productId = goodsId;
                                    orderProductBean.productNum = "" + count;
                                    orderProductBean.specId = specInfo.id;
                                    orderProductBean.shopCartId = "";
                                    orderProductBeen.add(orderProductBean);
                                    requestOrderProduct.orderProduct = orderProductBeen;
                                    requestOrderProduct.openGroupType = "3";
                                    startActivity(ConfirmOrderActivity.getLaunchIntent(GoodsDetailActivity.this, requestOrderProduct));
                                    break;
                                case 4://加团
                                    // Reads the group recorded by the last row tap, and its
                                    // groupBugId becomes groupById on the request.
                                    GoodsDetailBean.FightGroup fightGroup = tuanDetailAdapter.getData().get(addGroupPosition);
                                    orderProductBean.productId = goodsId;
                                    orderProductBean.productNum = "" + count;
                                    orderProductBean.specId = specInfo.id;
                                    orderProductBean.shopCartId = "";
                                    orderProductBeen.add(orderProductBean);
                                    requestOrderProduct.orderProduct = orderProductBeen;
                                    requestOrderProduct.groupById = fightGroup.groupBugId;
                                    requestOrderProduct.openGroupType = "1";
                                    startActivity(ConfirmOrderActivity.getLaunchIntent(GoodsDetailActivity.this, requestOrderProduct));
                                    break;
                                case 5://立即购买
                                    orderProductBean.productId = goodsId;
                                    orderProductBean.productNum = "" + count;
                                    orderProductBean.specId = specInfo.id;
                                    orderProductBean.shopCartId = "";
                                    orderProductBeen.add(orderProductBean);
                                    requestOrderProduct.orderProduct = orderProductBeen;
                                    requestOrderProduct.openGroupType = "0";
                                    startActivity(ConfirmOrderActivity.getLaunchIntent(GoodsDetailActivity.this, requestOrderProduct));
                                    break;
                            }
                        }
                    });
                }
                // Data and dialog kind are set before every show, so the reused popup matches the
                // button that opened it.
                buyPopWindow.setData(data, dialogType);
                buyPopWindow.showAtLocation(coordinator);

                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 0.3f;
                getWindow().setAttributes(lp1);
                break;
        }
    }

    @Override
    public void addCarSuccess() {
        ToastMgr.show("添加购物车成功!");
    }

    private ListStyleDialog listStyleDialog;

    @Override
    public void showParameterDialog(ArrayList<GoodsAttributesBean> data) {
        // Created once with a callback that does nothing; later calls reuse it, and the title and
        // the new data are set after show().
        if (listStyleDialog == null) {
            listStyleDialog = new ListStyleDialog(this, new BackCall() {
                @Override
                public void backCall(int tag, Object... obj) {
                }
            });
        }
        listStyleDialog.show();
        listStyleDialog.setData("产品参数", data);
    }

    @Override
    public void setData(GoodsDetailBean data) {
        goodsDetailBean = data;
        GoodsDetailBean.Banner banner = data.banner;
        if ("1".equals(banner.isFightGroup)) {
            tv_isPin.setVisibility(View.VISIBLE);
            ll_group_explain.setVisibility(View.VISIBLE);
            ll_group_list.setVisibility(View.VISIBLE);
            isTuan = true;
            ll_specification.setVisibility(View.GONE);

            ArrayList<GoodsDetailBean.FightGroup> fightGroupList = data.fightGroupList;
            // With no groups the arrow is hidden and the adapter keeps its previous rows.
            if (fightGroupList == null || fightGroupList.size() == 0) {
                iv_more_tuan.setVisibility(View.GONE);
            } else {
                // With one group it shows that single row and hides the arrow; with two or more,
                // e.g. 3, it shows 2 rows and the arrow expands to all 3.
                if (fightGroupList.size() < 2) {
                    iv_more_tuan.setVisibility(View.GONE);
                    tuanDetailAdapter.setCount(fightGroupList.size());
                    tuanDetailAdapter.replaceAll(fightGroupList);
                } else {
                    iv_more_tuan.setVisibility(View.VISIBLE);
                    tuanDetailAdapter.setCount(2);
                    tuanDetailAdapter.replaceAll(fightGroupList);
                }
            }

        } else {
            isTuan = false;
            ll_specification.setVisibility(View.VISIBLE);
            tv_isPin.setVisibility(View.GONE);
            ll_group_explain.setVisibility(View.GONE);
            ll_group_list.setVisibility(View.GONE);
        }
        // The bottom bar follows the mode: both prices and the group labels in group mode, and
        // only the cart and buy-now labels otherwise.
        tvOnlyBuyPrice.setVisibility(isTuan ? View.VISIBLE : View.GONE);
        tvTuanPrice.setVisibility(isTuan ? View.VISIBLE : View.GONE);
        tvAddCar.setText(isTuan ? "单独购买" : "加入购物车");
        tvBuy.setText(isTuan ? "我要开团" : "立即购买");
        tvOnlyBuyPrice.setText("￥" + data.banner.orderOriginalAmount);
        tvTuanPrice.setText("￥" + data.banner.orderAmount);

        // milliSecond is treated as seconds and multiplied by 1000 into endTime, e.g. 90061
        // becomes 90,061,000 ms; the first countdown tick runs one second later.
        Long milliSecond = banner.milliSecond;
        if ("1".equals(banner.isOrNotDiscount)) {
            ll_discount.setVisibility(View.VISIBLE);
            tv_old_price.setText("￥" + banner.orderOriginalAmount);
            tv_old_price.setVisibility(View.VISIBLE);
            if (milliSecond > 0) {
                endTime = milliSecond * 1000;
                countdownHandler.postDelayed(countdownRunnable, 1000);
                ll_time.setVisibility(View.VISIBLE);
            } else {
                ll_time.setVisibility(View.GONE);
            }
        } else {
            tv_old_price.setVisibility(View.GONE);
            ll_discount.setVisibility(View.GONE);
        }
        // One banner page per entry in photoUrl, each rendered by a new GoodsDetailBannerHolder.
        mzBannerView.setPages(banner.photoUrl, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new GoodsDetailBannerHolder();
            }
        });
        tv_price.setText("￥" + banner.orderAmount);
        // The strike-through is applied even when the old price is hidden, so it is ready whenever
        // it is shown.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Any value other than "1" makes the badge INVISIBLE, which keeps its space in the layout.
        iv_zhibao.setVisibility("1".equals(banner.isWarranty) ? View.VISIBLE : View.INVISIBLE);
        iv_youji.setVisibility("1".equals(banner.isOrganic) ? View.VISIBLE : View.INVISIBLE);
        tv_name.setText(banner.productNotice);
        tv_xiaoliang.setText("销量:" + banner.saleVolumn);
        tv_address.setText(banner.placeOfProduction);
        GoodsDetailBean.ProductAttributes productAttributes = data.productAttributes;
        // The attribute line is written only when both name and value are non-null; otherwise the
        // view keeps its earlier text.
        if (productAttributes != null)
            if (productAttributes.attributesName != null && productAttributes.attributesValue != null) {
                tv_Attributes.setText(productAttributes.attributesName + ":" + productAttributes.attributesValue);
            }
        GoodsDetailBean.Discuss discuss = data.discuss;
        tv_goods_evaluate.setText("商品评价(" + discuss.evaluateNum + ")");
        goodsDetailEvaluateAdapter.replaceAll(discuss.evaluateInfoList);
        GoodsDetailBean.AskAllResponse askAllResponse = data.askAllResponse;
        tv_question_num.setText("问大家(" + askAllResponse.askAllNum + ")");
        ArrayList<GoodsDetailBean.AskAll> askAllList = askAllResponse.askAllList;
        // Shows at most two questions: none hides both rows, one shows only the first, and two or
        // more show the first two.
        if (askAllList == null || askAllList.size() == 0) {
            ll_question_one.setVisibility(View.GONE);
            ll_question_two.setVisibility(View.GONE);
        } else {
            if (askAllList.size() == 1) {
                ll_question_one.setVisibility(View.VISIBLE);
                ll_question_two.setVisibility(View.GONE);
                GoodsDetailBean.AskAll askAll = askAllList.get(0);
                tv_question_one.setText(askAll.questionContent);
                tv_num_one.setText(askAll.answerNum + "个回答");
            } else {
                ll_question_one.setVisibility(View.VISIBLE);
                ll_question_two.setVisibility(View.VISIBLE);
                GoodsDetailBean.AskAll askAll = askAllList.get(0);
                tv_question_one.setText(askAll.questionContent);
                tv_num_one.setText(askAll.answerNum + "个回答");
                GoodsDetailBean.AskAll askAlltwo = askAllList.get(1);
                tv_question_two.setText(askAlltwo.questionContent);
                tv_num_two.setText(askAlltwo.answerNum + "个回答");
            }
        }

        // Loads the page at banner.murl into the description web view.
        initView(data.banner.murl);
    }

    /**
     * 毫秒转时间
     *
     * @param ms
     * @return 天:小时:分钟:秒
     */
    public static String formatTime(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;
        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
        return strDay + ":" + strHour + ":" + strMinute + ":" + strSecond;
    }

    /**
     * Milliseconds left in the discount, set by setData and reduced by 1000 on each countdown
     * tick.
     */
    private Long endTime;
    Handler countdownHandler = new Handler();
    /**
     * Each run subtracts a second first and then shows the rest, reposting itself only while time
     * remains. From 2000 ms, the first run shows 1 second and reposts, and the next shows 0 and
     * stops; a negative result updates nothing.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            endTime = endTime - 1000;
            if (endTime >= 0) {
                String[] split = formatTime(endTime).split(":");
                String day = split[0];
                // A "00" day is shown as 0 and a "00" hour as "0", while minutes and seconds keep
                // both digits.
                if ("00".equals(day)) {
                    tv_day.setText("距结束还剩0天");
                } else {
                    tv_day.setText("距结束还剩" + split[0] + "天");
                }

                String hours = split[1];
                if ("00".equals(hours)) {
                    tv_hour.setText("0");
                } else {
                    tv_hour.setText(split[1]);
                }
                tv_fenzhong.setText(split[2]);
                tv_miao.setText(split[3]);

                if (endTime > 0) {
                    countdownHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown from updating views after the activity is
        // destroyed.
        countdownHandler.removeCallbacks(countdownRunnable);
    }

    /**
     * 布局初始化
     */
    protected void initView(String url) {
        WebSettings webSettings = web_view.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);

        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        web_view.loadUrl(url);
    }

    /**
     * Does nothing until the detail has loaded. The share title comes from productNotice, the
     * image from the first banner photo, the link from shareUrl and the site name from the app
     * name.
     */
    private void showShare() {
        if (goodsDetailBean == null) return;
        OnekeyShare oks = new OnekeyShare();
// 关闭sso授权
        oks.disableSSOWhenAuthorize();
// title标题
        oks.setTitle(goodsDetailBean.banner.productNotice);
// titleUrl点击分享的标题内容链接地址
        oks.setTitleUrl("http://mob.com");
// text分享文本
        oks.setText("");
// imageUrl分享图片的网络地址
        oks.setImageUrl(goodsDetailBean.banner.photoUrl.get(0));
// url分享链接
        oks.setUrl(goodsDetailBean.banner.shareUrl);
// site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
// 显示分享界面
        oks.show(this);
    }
}
