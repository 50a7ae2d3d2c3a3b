/*
 * Shows one order's details and offers the actions allowed for its status, with a layout and
 * button set chosen per status. `init` reads the order id from the launch intent, asks the
 * presenter for the data, and registers a receiver for payment-result broadcasts. `setData`, an
 * `OrderDetailView` callback, stores the bean, `masterNo` and `orderStatus`, fills the views and
 * picks the layout for the status. `onClick` then branches on the tapped button and that same
 * status string before calling presenter methods, and the success callbacks each show a toast,
 * post a refresh event on `RxBus` and close the screen. A one-second `Handler` countdown runs only
 * for orders awaiting payment, and `onDestroy` stops it and unregisters the receiver.
 */
package com.lansatec.view.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.NoScrollingListView;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.OrderDetailGoodsAdapter;
import com.lansatec.moudle.bean.OrderDetailBean;
import com.lansatec.moudle.bean.WeixinBean;
import com.lansatec.presenter.OrderDetailPresenter;
import com.lansatec.view.home.PayErrorActivity;
import com.lansatec.view.home.PaySuccessActivity;
import com.lansatec.view.interfaces.OrderDetailView;
import com.lansatec.widget.NavBar;
import com.lansatec.widget.RefundOrderDialog;
import com.lansatec.wxapi.WaChatPayResult;

import java.util.ArrayList;

/**
 * `BaseActivity` is given both the view interface and the presenter type, `createPresenter`
 * supplies the presenter, and the `OrderDetailView` methods below are this screen's side of that
 * pairing.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.vr_topBg)
    RelativeLayout vr_topBg;
    @Bind(R.id.tv_txt_message_one)
    TextView tv_txt_message_one;
    @Bind(R.id.tv_txt_message_two)
    TextView tv_txt_message_two;
    @Bind(R.id.ll_pay)
    LinearLayout ll_pay;
    @Bind(R.id.vr_ShijiFukuan)
    RelativeLayout vr_ShijiFukuan;
    @Bind(R.id.tv_show_shr)
    TextView tv_show_shr;
    @Bind(R.id.tv_shrPhone)
    TextView tv_shrPhone;
    @Bind(R.id.tv_show_shdz)
    TextView tv_show_shdz;
    @Bind(R.id.tv_show_OrderNum)
    TextView tv_show_OrderNum;
    @Bind(R.id.tv_show_OrderTime)
    TextView tv_show_OrderTime;
    @Bind(R.id.tv_show_PayType)
    TextView tv_show_PayType;
    @Bind(R.id.tv_show_Distribution)
    TextView tv_show_Distribution;
    @Bind(R.id.tv_show_DistributionNum)
    TextView tv_show_DistributionNum;
    @Bind(R.id.tv_show_PriceCount)
    TextView tv_show_PriceCount;
    @Bind(R.id.ll_peisong)
    LinearLayout ll_peisong;
    @Bind(R.id.ll_peisong_order)
    LinearLayout ll_peisong_order;
    /**
     * Filled by `orderDetailGoodsAdapter`, which `setData` refreshes with the order's product
     * list.
     */
    @Bind(R.id.Lv_ListView)
    NoScrollingListView lv_ListView;
    /**
     * Created once in `initList`, before any data arrives, so `setData` can call `replaceAll` on
     * it at any later time.
     */
    private OrderDetailGoodsAdapter orderDetailGoodsAdapter;
    @Bind(R.id.tv_show_ShijiFukuan)
    TextView tv_show_ShijiFukuan;
    @Bind(R.id.tv_leave_message)
    TextView tv_leave_message;
    @Bind(R.id.btn_one)
    Button btn_one;
    @Bind(R.id.btn_two)
    Button btn_two;
    @Bind(R.id.btn_three)
    Button btn_three;
    @Bind(R.id.tv_status_info)
    TextView tv_status_info;
    /**
     * Only used to request the detail data; the action handlers use `masterNo` instead.
     */
    private String orderSn;
    /**
     * Set from `appOrderInfo.orderNo` in `setData`, and passed to cancel, delete, confirm, pay,
     * logistics, evaluation and the payment result screens.
     */
    private String masterNo;


    /**
     * Status text as delivered in the detail data. Both `setData` and `onClick` match it against
     * exact Chinese literals, so a value that matches no case changes no layout and makes every
     * status-dependent button do nothing.
     */
    private String orderStatus;

    /**
     * Builds the intent this screen expects; `init` reads the same "orderSn" key back.
     */
    public static Intent getLaunchIntent(Context context, String orderSn) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderSn", orderSn);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra gives null, which is still passed to `presenter.getData`.
        orderSn = getIntent().getStringExtra("orderSn");
        nav_bar.showBack();
        nav_bar.setTitle("订单详情");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initList();
        presenter.getData(orderSn);
        // Results arrive as broadcasts with the action "OnlinePaymentActivity". Passing
        // `Constants.PAY_BACK_PERMISSION` means only senders holding that permission are
        // delivered, and `onDestroy` unregisters the receiver.
        payBackReceiver = new PayBackReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("OnlinePaymentActivity");
        registerReceiver(payBackReceiver, filter, Constants.PAY_BACK_PERMISSION, null);
    }

    private void initList() {
        orderDetailGoodsAdapter = new OrderDetailGoodsAdapter(this, R.layout.item_order_goods);
        lv_ListView.setAdapter(orderDetailGoodsAdapter);

    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Each action button's meaning depends on `orderStatus`, so these branches rely on `setData`
     * having run first.
     */
    @OnClick({R.id.tv_call, R.id.btn_one, R.id.btn_two, R.id.btn_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                // `ACTION_DIAL` only opens the dialer with the number filled in and places no
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01234567890"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.btn_one:
                // `btn_one` acts only for "待评价"; in other statuses it is hidden by `setData` or
                // has an empty branch.
                switch (orderStatus) {
                    case "待付款":
                        break;
                    case "待评价":
                        //申请退货
                        String orderNo = orderDetailBean.appOrderInfo.orderNo;
                        RefundOrderDialog refundOrderDialog = new RefundOrderDialog(this);
                        refundOrderDialog.setOnClickListener(new RefundOrderDialog.OnListener() {
                            @Override
                            public void onSure(String reason) {
                                // The reason text comes from the dialog. On success the presenter
                                // side ends in `refundSuccess`.
                                presenter.refundORderHttp(orderNo, reason);
                            }
                        });
                        refundOrderDialog.show();
                        break;
                }
                break;
            case R.id.btn_two:
                // The cases follow the label `setData` gives `btn_two` for each status, except
                // under "待评价", where the after-sales button dials the service number.
                switch (orderStatus) {
                    case "待付款":
                        //取消订单
                        presenter.cancleOrder(masterNo, orderStatus);
                        break;
                    case "待收货":
                        //查看物流
                        startActivity(LogisticActivity.getLaunchIntent(this,masterNo));
                        break;
                    case "待评价":
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01234567890"));
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(dialIntent);
                        //联系客服
                        break;
                    case "已完成":
                        //删除订单
                        new CircleDialog.Builder(this)
                                .setText("确定删除该订单?")
                                .setTitle("提示")
                                .setNegative("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //删除
                                        presenter.deleteOrder(masterNo, orderStatus);
                                    }
                                })
                                .show();
                        break;
                }
                break;
            case R.id.btn_three:
                // `btn_three` carries the main action for each status, matching the label set in
                // `setData`.
                switch (orderStatus) {
                    case "已完成":
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01234567890"));
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(dialIntent);
                        //联系客服
                        break;
                    case "已取消":
                        //删除订单

                        new CircleDialog.Builder(this)
                                .setText("确定删除该订单?")
                                .setTitle("提示")
                                .setNegative("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //删除
                                        presenter.deleteOrder(masterNo, orderStatus);
                                    }
                                })
                                .show();
                        break;
                    case "待付款":
                        //付款

                        ArrayList<String> strings = new ArrayList<>();
                        strings.add("微信");
                        new CircleDialog.Builder(this)
                                .setTitle("支付方式")
                                .setItems(strings, new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The presenter returns the payment parameters through
                                        // `toPayMoney`, and the outcome comes back later as a
                                        // broadcast to `PayBackReceiver`.
                                        presenter.getOrder(masterNo);
                                    }
                                })
                                .configItems(new ConfigItems() {
                                    @Override
                                    public void onConfig(ItemsParams params) {
                                        params.textColor = ContextCompat.getColor(OrderDetailActivity.this, R.color.blue_FF);
                                    }
                                })
                                .setNegative("取消", null)
                                .configNegative(new ConfigButton() {
                                    @Override
                                    public void onConfig(ButtonParams params) {
                                        params.textColor = ContextCompat.getColor(OrderDetailActivity.this, R.color.blue_FF);
                                    }
                                })
                                .show();
                        break;
                    case "待评价":
                        //评价
                        startActivity(OrderEvaluateListActivity.getLaunchIntent(this, masterNo));
                        break;
                    case "待收货":
                        //确认收货
                        presenter.confirmOrder(masterNo);
                        break;
                }
                break;
        }
    }

    /**
     * Kept so the refund branch in `onClick` can read the order number from the loaded data.
     */
    private OrderDetailBean orderDetailBean;

    @Override
    public void setData(OrderDetailBean data) {
        orderDetailBean = data;
        masterNo = orderDetailBean.appOrderInfo.orderNo;
        OrderDetailBean.AppOrderInfoBean appOrderInfo = data.appOrderInfo;
        OrderDetailBean.AddressInfoBean addressInfo = data.addressInfo;
        orderStatus = appOrderInfo.orderStatus;
        tv_show_shr.setText(addressInfo.conSignee);
        tv_shrPhone.setText(addressInfo.signeePhone);
        tv_show_shdz.setText(addressInfo.detailAddress);
        tv_show_OrderNum.setText(appOrderInfo.orderNo);
        tv_show_OrderTime.setText(appOrderInfo.downOrderTime);
        tv_show_PayType.setText(appOrderInfo.payWay);
        tv_show_Distribution.setText(appOrderInfo.distributionMode);
        tv_show_DistributionNum.setText(appOrderInfo.expressName);
        // Product total and actual paid amount are shown as the raw values with a yuan sign. The
        // "待付款" case below replaces the paid-amount text with an amount-due wording.
        tv_show_PriceCount.setText("￥" + data.totalAmount);
        tv_show_ShijiFukuan.setText("实际付款 : ￥" + appOrderInfo.payAmount);


        tv_leave_message.setText(data.buyerMsg);

        orderDetailGoodsAdapter.replaceAll(data.productInfo);
        // Every case sets the header background and texts and shows or hides the sections and
        // buttons. `INVISIBLE` keeps a button's slot, so the visible buttons stay in fixed
        // positions, while `GONE` collapses a section.
        switch (orderStatus) {
            case "待付款":
                // The countdown's first tick runs one second later and decrements before
                // displaying. For example, 3726 first shows 1 hour, 2 minutes, 5 seconds.
                secondsLeft = data.milliSecond;
                vr_topBg.setBackgroundResource(R.mipmap.bg_daifukuan);
                tv_txt_message_one.setText("等待亲的付款");
                countdownHandler.postDelayed(countdownRunnable, 1000);
                ll_pay.setVisibility(View.GONE);
                ll_peisong.setVisibility(View.GONE);
                ll_peisong_order.setVisibility(View.GONE);
                vr_ShijiFukuan.setVisibility(View.VISIBLE);
                btn_one.setVisibility(View.INVISIBLE);
                btn_two.setVisibility(View.VISIBLE);
                btn_three.setVisibility(View.VISIBLE);
                tv_status_info.setVisibility(View.GONE);
                btn_two.setText("取消订单");
                btn_three.setText("付款");
                // Overwrites the text set above, so only pending orders show the amount as due.
                tv_show_ShijiFukuan.setText("需付款 : ￥" + appOrderInfo.payAmount);
                break;
            case "待收货":
                vr_topBg.setBackgroundResource(R.mipmap.bg_daishouhuo);
                tv_txt_message_one.setText("待收货");
                tv_txt_message_two.setText("宝贝正在向您靠近");
                ll_pay.setVisibility(View.VISIBLE);
                ll_peisong.setVisibility(View.GONE);
                ll_peisong_order.setVisibility(View.GONE);
                vr_ShijiFukuan.setVisibility(View.VISIBLE);
                btn_one.setVisibility(View.INVISIBLE);
                btn_two.setVisibility(View.VISIBLE);
                btn_three.setVisibility(View.VISIBLE);
                tv_status_info.setVisibility(View.GONE);
                btn_two.setText("查看物流");
                btn_three.setText("确认收货");
                break;
            case "待评价":
                vr_topBg.setBackgroundResource(R.mipmap.bg_daipingjia);
                tv_txt_message_one.setText("交易成功");
                tv_txt_message_two.setText("给宝贝一个评价吧~");
                ll_pay.setVisibility(View.VISIBLE);
                ll_peisong.setVisibility(View.GONE);
                ll_peisong_order.setVisibility(View.GONE);
                vr_ShijiFukuan.setVisibility(View.VISIBLE);
                btn_one.setVisibility(View.VISIBLE);
                btn_two.setVisibility(View.VISIBLE);
                btn_three.setVisibility(View.VISIBLE);
                tv_status_info.setVisibility(View.GONE);
                btn_one.setText("退换货");
                btn_two.setText("申请售后");
                btn_three.setText("评价");
                break;
            case "已完成":
                vr_topBg.setBackgroundResource(R.mipmap.bg_daipingjia);
                tv_txt_message_one.setText("交易成功");
                // Cleared because this status has no second message.
                tv_txt_message_two.setText("");
                ll_pay.setVisibility(View.VISIBLE);
                ll_peisong_order.setVisibility(View.GONE);
                ll_peisong_order.setVisibility(View.GONE);
                vr_ShijiFukuan.setVisibility(View.VISIBLE);
                btn_one.setVisibility(View.INVISIBLE);
                btn_two.setVisibility(View.VISIBLE);
                btn_three.setVisibility(View.VISIBLE);
                tv_status_info.setVisibility(View.GONE);
                btn_two.setText("删除订单");
                btn_three.setText("申请售后");
                break;
            case "已取消":
                vr_topBg.setBackgroundResource(R.mipmap.bg_guanbi);
                tv_txt_message_one.setText("交易已关闭");
                tv_txt_message_two.setText("期待您的下次光临~");
                ll_pay.setVisibility(View.GONE);
                ll_peisong.setVisibility(View.GONE);
                ll_peisong_order.setVisibility(View.GONE);
                vr_ShijiFukuan.setVisibility(View.GONE);
                btn_one.setVisibility(View.INVISIBLE);
                btn_two.setVisibility(View.INVISIBLE);
                btn_three.setVisibility(View.VISIBLE);
                tv_status_info.setVisibility(View.GONE);
                btn_three.setText("删除订单");
                break;
            // All three buttons are hidden and `onClick` has no branch for this status.
            // `tv_status_info` shows the return-in-progress text instead.
            case "退换货":
                vr_topBg.setBackgroundResource(R.mipmap.bg_tuihuozhong);
                tv_txt_message_one.setText("待处理");
                tv_txt_message_two.setText("退货处理中请耐心等待");
                ll_pay.setVisibility(View.VISIBLE);
                ll_peisong_order.setVisibility(View.GONE);
                ll_peisong_order.setVisibility(View.GONE);
                vr_ShijiFukuan.setVisibility(View.VISIBLE);
                btn_one.setVisibility(View.INVISIBLE);
                btn_two.setVisibility(View.INVISIBLE);
                btn_three.setVisibility(View.INVISIBLE);
                tv_status_info.setVisibility(View.VISIBLE);
                tv_status_info.setText("退货处理中...");
                break;
        }
    }

    @Override
    public void refundSuccess() {
        ToastMgr.show("申请成功!");
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_order);
        finish();
    }

    @Override
    public void cancleSuccess() {
        ToastMgr.show("取消订单成功!");
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_order);
        finish();
    }

    @Override
    public void deleteOrderSuccess() {
        ToastMgr.show("删除成功!");
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_order);
        finish();
    }

    @Override
    public void toPayMoney(WeixinBean data) {
        // Hands the payment parameters to `WaChatPayResult.weChatPay`. The result comes back
        // through the broadcast registered in `init`, not through a return value.
        WaChatPayResult waChatPayResult = new WaChatPayResult();
        waChatPayResult.weChatPay(this, data);
    }

    @Override
    public void confirmSuccess() {
        ToastMgr.show("确认成功!");
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_order);
        finish();

    }

    /**
     * Seconds remaining before the pending order closes, seeded by `setData` and decremented once
     * per tick.
     */
    private long secondsLeft;
    /**
     * Created with the no-argument constructor during activity construction, so ticks run on the
     * main thread and may update views directly.
     */
    Handler countdownHandler = new Handler();
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrementing before formatting means the first displayed value is one less than the
            // seed.
            secondsLeft--;
            String data = formatLongToTimeStr(secondsLeft);
            // Splits on the same full-width colon that `formatLongToTimeStr` joins with. That
            // string always has exactly three parts, so indexes 0 to 2 are hours, minutes and
            // seconds.
            String parts[] = data.split("：");
            for (int i = 0; i < parts.length; i++) {
                tv_txt_message_two.setText(" 还有" + parts[0] + "小时" + parts[1] + "分钟" + parts[2] + "秒自动关闭");

            }
            // Re-posts only while time remains. At 0 the text shows 0 hours, 0 minutes, 0 seconds
            // and the ticks stop.
            if (secondsLeft > 0) {
                countdownHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Splits seconds into hours, minutes and seconds without zero padding. For example, 3725 gives
     * minute 62 and second 5, then hour 1 and minute 2, producing "1：2：5".
     */
    public String formatLongToTimeStr(Long totalSeconds) {
        int hour = 0;
        int minute = 0;
        // The long is narrowed to int. A value below 60, zero or negative included, skips both
        // branches and is returned as the seconds part with zero hours and minutes.
        int second = totalSeconds.intValue();
        if (second >= 60) {
            minute = second / 60; //取整
            second = second % 60; //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return hour + "：" + minute + "：" + second;
    }

    /**
     * Maps the payment result code to a screen. 0 opens the success page, and -1 and -2 both open
     * the error page, each with `masterNo`; any other code is ignored.
     */
    private class PayBackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without this extra reads as 0 and so takes the success branch.
            int code = intent.getIntExtra("intent_key", 0);
            if (code == 0) {
                startActivity(PaySuccessActivity.getLaunchIntent(OrderDetailActivity.this, masterNo));
                ToastMgr.show("支付成功!");
            } else if (code == -1) {
                startActivity(PayErrorActivity.getLaunchIntent(OrderDetailActivity.this, masterNo));
                ToastMgr.show("支付失败!");

            } else if (code == -2) {
                startActivity(PayErrorActivity.getLaunchIntent(OrderDetailActivity.this, masterNo));
                ToastMgr.show("支付失败!");
            }
        }
    }

    /**
     * Created and registered in `init` and unregistered in `onDestroy`, so it lives exactly as
     * long as the activity.
     */
    private PayBackReceiver payBackReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown from running and touching views after the
        // activity is gone.
        countdownHandler.removeCallbacks(countdownRunnable);
        unregisterReceiver(payBackReceiver);
    }
}
