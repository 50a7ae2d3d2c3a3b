/*
 * Screen shown after a failed payment for the order whose number arrives as the "orderSn" extra.
 * The user can go back, open the order details, or retry. Retry offers a one-item payment dialog;
 * the chosen item asks the presenter for the order, and the presenter answers through toPay, which
 * stores masterNo and starts WeChat payment. A receiver registered in init picks up the payment
 * result, opens a success or failure screen and finishes this one, and onDestroy unregisters the
 * receiver.
 */
package com.lansatec.view.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.WeixinBean;
import com.lansatec.presenter.PayErrorPresenter;
import com.lansatec.view.interfaces.PayErrorView;
import com.lansatec.view.mine.OrderDetailActivity;
import com.lansatec.wxapi.WaChatPayResult;

import java.util.ArrayList;

public class PayErrorActivity extends BaseActivity<PayErrorView, PayErrorPresenter> implements PayErrorView {
    @Bind(R.id.iv_paysuccess)
    ImageView ivPaysuccess;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_context)
    TextView tvContext;
    @Bind(R.id.btn_returnpay)
    Button btnReturnpay;
    @Bind(R.id.btn_checkOrder)
    Button btnCheckOrder;
    @Bind(R.id.vr_bigLayout)
    RelativeLayout vrBigLayout;

    /**
     * Read from the intent in init; it stays null if the extra was not supplied.
     */
    private String orderSn;
    private PayBackReceiver payBackReceiver;
    public static Intent getLaunchIntent(Context context, String orderSn) {
        // The extra key here must match the one init reads back.
        Intent intent = new Intent(context, PayErrorActivity.class);
        intent.putExtra("orderSn",orderSn);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_error;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        orderSn=getIntent().getStringExtra("orderSn");

        payBackReceiver = new PayBackReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("OnlinePaymentActivity");                       //只有持有相同的action的接受者才能接收此广播
        // Passing a broadcast permission means only senders that hold
        // Constants.PAY_BACK_PERMISSION can deliver to this receiver, and a null handler runs
        // onReceive on the main thread.
        registerReceiver(payBackReceiver, filter, Constants.PAY_BACK_PERMISSION, null);
    }

    @Override
    protected PayErrorPresenter createPresenter() {
        return new PayErrorPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定ButterKnife

    }


    @OnClick({R.id.iv_back, R.id.btn_returnpay, R.id.btn_checkOrder})
    public void onViewClicked(View view) {
        // All three clickable views come through this one method, so each case is picked by the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_returnpay:
                // The list has one entry, so any item tap goes down the same path and the position
                // is not read.
                ArrayList<String> strings = new ArrayList<>();
                strings.add("微信");
                new CircleDialog.Builder(this)
                        .setTitle("支付方式")
                        .setItems(strings, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                               // The order is requested again by orderSn, and the reply comes back
                               // through toPay.
                               presenter.getOrder(orderSn);
                            }
                        })
                        .configItems(new ConfigItems() {
                            @Override
                            public void onConfig(ItemsParams params) {
                                params.textColor = ContextCompat.getColor(PayErrorActivity.this, R.color.blue_FF);
                            }
                        })
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                //为取消按钮设置字体颜色
                                params.textColor = ContextCompat.getColor(PayErrorActivity.this, R.color.blue_FF);
                            }
                        })
                        .show();
                break;
            case R.id.btn_checkOrder:
                startActivity(OrderDetailActivity.getLaunchIntent(this, orderSn));
                // Finishing after starting the detail screen keeps this failure screen out of the
                // back stack.
                finish();
                break;

        }
    }

    /**
     * Set only in toPay; the receiver passes it to the next screen, so a result that arrives
     * before toPay would pass null.
     */
    private String masterNo;

    @Override
    public void toPay(WeixinBean data) {
        // Saved before payment starts so that the receiver can hand it to the success or failure
        // screen.
        masterNo=data.masterNo;
        WaChatPayResult waChatPayResult = new WaChatPayResult();
        waChatPayResult.weChatPay(this,data);
    }


    private class PayBackReceiver extends BroadcastReceiver{
        @Override
        public  void onReceive(Context context, Intent intent){
            // 0 means the payment succeeded, -1 and -2 mean it failed
            int code= intent.getIntExtra("intent_key",0);
            // A broadcast without "intent_key" reads as 0 and takes the success path, while a code
            // other than 0, -1 or -2 does nothing and this screen stays open.
            if(code==0){
                startActivity(PaySuccessActivity.getLaunchIntent(PayErrorActivity.this,masterNo));
                ToastMgr.show("支付成功!");
                finish();
            }else if(code==-1){
                // A new PayErrorActivity is opened with masterNo as its order number, so its own
                // retry and check-order actions use masterNo in place of the original orderSn.
                startActivity(PayErrorActivity.getLaunchIntent(PayErrorActivity.this,masterNo));
                ToastMgr.show("支付失败!");
                finish();
            }else if(code==-2){
                startActivity(PayErrorActivity.getLaunchIntent(PayErrorActivity.this,masterNo));
                ToastMgr.show("支付失败!");
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in init; a receiver left registered would keep a
        // reference to the finished activity.
        unregisterReceiver(payBackReceiver);
    }
}
