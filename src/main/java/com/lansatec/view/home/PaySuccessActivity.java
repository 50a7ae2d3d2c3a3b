/*
 * Shows the paid order's number from the launch intent and offers three exits: view the order, go
 * to the main screen, or go back. Each exit closes this screen.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.corelibs.base.BaseActivity;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.presenter.PaySuccessPresenter;
import com.lansatec.view.interfaces.PaySuccessView;
import com.lansatec.view.mine.OrderDetailActivity;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity<PaySuccessView, PaySuccessPresenter>
        implements PaySuccessView, View.OnClickListener {
    private String masterNo;

    /**
     * The order number travels under the masterNo extra and is read back in init.
     */
    public static Intent getLaunchIntent(Context context, String masterNo) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("masterNo", masterNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        masterNo = getIntent().getStringExtra("masterNo");
        ((TextView) findViewById(R.id.tv_context)).setText("订单编号: " + masterNo);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_checkOrder).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    @Override
    protected PaySuccessPresenter createPresenter() {
        return new PaySuccessPresenter();
    }

    @Override
    public void onClick(View v) {
        // iv_back has no case, so a tap on it only reaches finish below.
        switch (v.getId()) {
            case R.id.btn_checkOrder:
                // Passes the same order number on to the detail screen.
                startActivity(OrderDetailActivity.getLaunchIntent(this, masterNo));
                break;
            case R.id.tv_back:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
        // Runs after every click, so each button leaves this screen; the two navigation cases
        // start their target first.
        finish();
    }
}
