/*
 * Checkout screen driven by one RequestOrderProduct taken from the intent. Each user choice
 * (coupon scheme, red packet, gift card, wallet balance) edits that request and calls
 * getOrderInfo, and setData redraws the screen from the returned ConfirmBean while copying the
 * server's address, selected scheme and red packet back into the request. Submit needs an address,
 * then calls confirmOrder; toWeixinPay saves masterNo and starts WeChat pay. The pay result
 * arrives as a broadcast to PayBackReceiver, which opens the success or error screen and closes.
 * The receiver is registered in init and unregistered in onDestroy.
 */
package com.lansatec.view.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.NoScrollingListView;
import com.lansatec.R;
import com.lansatec.adapter.ConfirmOrderGoodsAdapter;
import com.lansatec.constants.Constants;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.ConfirmBean;
import com.lansatec.moudle.bean.GiftCardBean;
import com.lansatec.moudle.bean.RedPacketsBean;
import com.lansatec.moudle.bean.ShippingAddressBean;
import com.lansatec.moudle.bean.WeixinBean;
import com.lansatec.moudle.bean.requestBean.RequestOrderProduct;
import com.lansatec.presenter.ConfirmOrderPresenter;
import com.lansatec.view.interfaces.ConfirmOrderView;
import com.lansatec.view.mine.MyAddressActivity;
import com.lansatec.view.mine.MyRedPacketsActivity;
import com.lansatec.widget.ChoiceGiftDialog;
import com.lansatec.widget.ChoiceSchemeDialog;
import com.lansatec.widget.NavBar;
import com.lansatec.wxapi.WaChatPayResult;

import java.util.ArrayList;

/**
 * 确认订单: 商品, 收货地址, 优惠方案, 红包, 礼品卡, 钱包余额, 留言; 提交订单后发起微信支付
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderView, ConfirmOrderPresenter>
        implements ConfirmOrderView, View.OnClickListener {
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_RED_PACKET = 2;

    private TextView tv_consignee;
    private TextView tv_address;
    private TextView tv_count;
    private TextView tv_scheme;
    private TextView tv_red_packet;
    private TextView tv_gift;
    private CheckBox cb_wallet;
    private TextView tv_pay_price;
    private EditText et_message;
    private ConfirmOrderGoodsAdapter goodsAdapter;
    /**
     * Shared, mutable record of every choice; it is what each getOrderInfo and confirmOrder call
     * sends.
     */
    private RequestOrderProduct request;
    /**
     * Latest server response; null until the first setData, which is why the scheme and red-packet
     * rows check it.
     */
    private ConfirmBean confirmBean;
    /**
     * Set in toWeixinPay; until then the receiver ignores broadcasts.
     */
    private String masterNo;
    private PayBackReceiver payBackReceiver;

    public static Intent getLaunchIntent(Context context, RequestOrderProduct request) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("request", request);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_confirm_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Every later step reads and writes this object, so the launch intent must carry it under
        // "request".
        request = (RequestOrderProduct) getIntent().getSerializableExtra("request");
        NavBar nav_bar = (NavBar) findViewById(R.id.nav_bar);
        nav_bar.showBack();
        nav_bar.setTitle("确认订单");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        tv_consignee = (TextView) findViewById(R.id.tv_consignee);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_scheme = (TextView) findViewById(R.id.tv_scheme);
        tv_red_packet = (TextView) findViewById(R.id.tv_red_packet);
        tv_gift = (TextView) findViewById(R.id.tv_gift);
        cb_wallet = (CheckBox) findViewById(R.id.cb_wallet);
        tv_pay_price = (TextView) findViewById(R.id.tv_pay_price);
        et_message = (EditText) findViewById(R.id.et_message);
        goodsAdapter = new ConfirmOrderGoodsAdapter(this, R.layout.item_confirm_goods);
        ((NoScrollingListView) findViewById(R.id.lv_goods)).setAdapter(goodsAdapter);
        findViewById(R.id.ll_address).setOnClickListener(this);
        findViewById(R.id.ll_scheme).setOnClickListener(this);
        findViewById(R.id.ll_red_packet).setOnClickListener(this);
        findViewById(R.id.ll_gift).setOnClickListener(this);
        findViewById(R.id.ll_wallet).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);

        payBackReceiver = new PayBackReceiver();
        // Broadcasts reach this receiver only from senders holding PAY_BACK_PERMISSION; the null
        // handler delivers them on the main thread.
        registerReceiver(payBackReceiver, new IntentFilter(Constants.PAY_BACK_RECEIVER), Constants.PAY_BACK_PERMISSION, null);
        presenter.getOrderInfo(request);
    }

    @Override
    protected ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                // The picked address comes back under REQUEST_ADDRESS.
                startActivityForResult(MyAddressActivity.getLaunchIntent(this, Constants.choice_address), REQUEST_ADDRESS);
                break;
            case R.id.ll_scheme:
                // The dialog opens only once a response carrying a scheme list has arrived.
                if (confirmBean == null || confirmBean.discountsScheme == null) return;
                ChoiceSchemeDialog schemeDialog = new ChoiceSchemeDialog(this, new BackCall() {
                    @Override
                    public void backCall(int tag, Object... obj) {
                        if (tag == R.id.btn_confim) {
                            ConfirmBean.DiscountsScheme scheme = (ConfirmBean.DiscountsScheme) obj[0];
                            // A null pick maps to "" for no scheme, and the order is then
                            // re-priced.
                            request.schemeId = scheme == null ? "" : scheme.schemeId;
                            presenter.getOrderInfo(request);
                        }
                    }
                });
                // show() runs the dialog's onCreate, so its content exists before setData is
                // called.
                schemeDialog.show();
                schemeDialog.setData(confirmBean.discountsScheme);
                break;
            case R.id.ll_red_packet:
                if (confirmBean == null) return;
                // Passes the current product total and red packet id to the picker, whose choice
                // comes back under REQUEST_RED_PACKET.
                startActivityForResult(MyRedPacketsActivity.getLaunchIntent(this, confirmBean.totalProductPrice, request.redPacketId), REQUEST_RED_PACKET);
                break;
            case R.id.ll_gift:
                presenter.getGift();
                break;
            case R.id.ll_wallet:
                // Toggles between "1" and "0"; any other value, including null, becomes "1". The
                // checkbox state follows from the next setData.
                request.isWalletBalance = "1".equals(request.isWalletBalance) ? "0" : "1";
                presenter.getOrderInfo(request);
                break;
            case R.id.tv_submit:
                // addressId is empty when the server returned no address and none has been picked.
                if (TextUtils.isEmpty(request.addressId)) {
                    ToastMgr.show("请选择收货地址!");
                    return;
                }
                request.tradeType = "APP";
                request.buyerMessage = et_message.getText().toString();
                presenter.confirmOrder(request);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            ShippingAddressBean address = (ShippingAddressBean) data.getSerializableExtra(Constants.address_result_data);
            // Updates the request and labels locally; no getOrderInfo call is made for an address
            // change.
            request.addressId = address.addressId;
            tv_consignee.setText(address.conSignee + "  " + address.phoneNumber);
            tv_address.setText(address.shippingProvince + address.shippingCity + address.shippingCounty + address.detailAddress);
        } else if (requestCode == REQUEST_RED_PACKET && resultCode == RESULT_OK && data != null) {
            // The chosen red packet's id replaces the old one and the order is re-priced.
            request.redPacketId = ((RedPacketsBean) data.getSerializableExtra(Constants.coupon)).id;
            presenter.getOrderInfo(request);
        }
    }

    @Override
    public void setData(ConfirmBean data) {
        confirmBean = data;
        // Each reload replaces addressId with the server's address, or clears it when none comes
        // back, which blocks submit.
        ConfirmBean.AddressPlus address = data.addressPlus;
        if (address == null) {
            request.addressId = "";
            tv_consignee.setText("");
            tv_address.setText("请选择收货地址");
        } else {
            request.addressId = address.id;
            tv_consignee.setText(address.conSignee + "  " + address.phoneNumber);
            tv_address.setText(address.shippingProvince + address.shippingCity + address.shippingCounty + address.detailAddress);
        }
        goodsAdapter.replaceAll(data.previewProductResponses);
        tv_count.setText("共" + data.totalProductCount + "件, 小计: ￥" + data.totalProductPrice);
        // Default label. When several schemes are marked "1" the last one wins, and when none is,
        // request.schemeId keeps its earlier value.
        tv_scheme.setText("不使用优惠");
        if (data.discountsScheme != null) {
            for (ConfirmBean.DiscountsScheme scheme : data.discountsScheme) {
                if ("1".equals(scheme.isSelect)) {
                    request.schemeId = scheme.schemeId;
                    tv_scheme.setText(scheme.schemeName);
                }
            }
        }
        // The server's red packet id overrides whatever the request held.
        request.redPacketId = data.redPacketId;
        tv_red_packet.setText(TextUtils.isEmpty(data.redPacketId) ? "不使用" : "-￥" + data.getRedPacketPrice);
        // The wallet row is hidden when isGroupType is "1".
        findViewById(R.id.ll_wallet).setVisibility("1".equals(data.isGroupType) ? View.GONE : View.VISIBLE);
        cb_wallet.setText("￥" + data.walletBalance);
        // The checkbox mirrors the request's flag, not a server field.
        cb_wallet.setChecked("1".equals(request.isWalletBalance));
        tv_pay_price.setText("实付: ￥" + data.amountPayable);
    }

    @Override
    public void setgift(ArrayList<GiftCardBean> data) {
        // Null or empty shows a toast and no dialog.
        if (data == null || data.isEmpty()) {
            ToastMgr.show("暂无可用礼品卡");
            return;
        }
        for (GiftCardBean card : data) {
            // Marks the card already in the request; a null giftCardId marks none.
            card.isSelect = card.id.equals(request.giftCardId);
        }
        ChoiceGiftDialog giftDialog = new ChoiceGiftDialog(this, new BackCall() {
            @Override
            public void backCall(int tag, Object... obj) {
                // obj[0] is the chosen card id, where an empty value means no card.
                request.giftCardId = (String) obj[0];
                tv_gift.setText(TextUtils.isEmpty(request.giftCardId) ? "不使用" : "已选择");
                presenter.getOrderInfo(request);
            }
        });
        giftDialog.show();
        giftDialog.setData(data);
    }

    @Override
    public void toWeixinPay(WeixinBean data) {
        // Stored before payment starts so the receiver can pass it to the result screens.
        masterNo = data.masterNo;
        new WaChatPayResult().weChatPay(this, data);
    }

    private class PayBackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before any payment has started are ignored.
            if (masterNo == null) return;
            int code = intent.getIntExtra(Constants.INTENT_KEY, 0);
            // Code 0 opens the success screen; any other value opens the error screen.
            if (code == 0) {
                startActivity(PaySuccessActivity.getLaunchIntent(ConfirmOrderActivity.this, masterNo));
                ToastMgr.show("支付成功!");
            } else {
                startActivity(PayErrorActivity.getLaunchIntent(ConfirmOrderActivity.this, masterNo));
                ToastMgr.show("支付失败!");
            }
            // Closes the checkout after either outcome.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(payBackReceiver);
    }
}
