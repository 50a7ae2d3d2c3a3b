/*
 * Shows the withdrawable balance and lets the user request a cash withdrawal. On init it asks the
 * presenter for data and subscribes to an RxBus refresh event that repeats that request. The
 * presenter answers through setMoney, which stores the bean, fills the amount fields, switches the
 * binding label and confirm background by status, and caps input with CashierInputFilter. A tap on
 * the settings row needs the stored bean, and confirm passes the typed amount to
 * presenter.withdraw. On a successful withdrawal, withdrawSuccess opens WithdrawSuccessActivity
 * and closes this screen.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.WithdrawMoneyBean;
import com.lansatec.presenter.WithdrawMoneyPresenter;
import com.lansatec.utils.CashierInputFilter;
import com.lansatec.view.interfaces.WithdrawMoneyView;
import com.lansatec.widget.NavBar;

public class WithdrawMoneyActivity extends BaseActivity<WithdrawMoneyView, WithdrawMoneyPresenter> implements WithdrawMoneyView {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.ll_set)
    LinearLayout llSet;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.et_money)
    EditText et_money;
    @Bind(R.id.tv_set)
    TextView tv_set;
    @Bind(R.id.tv_money)
    TextView tv_money;

    /**
     * Null until the first setMoney call; while it is null, taps on the settings row do nothing.
     */
    private WithdrawMoneyBean withdrawMoneyBean;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, WithdrawMoneyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_withdraw_money;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("提取现金");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this,R.color.status_bar_color1));

        presenter.getData();
        initRxbus();

    }



    /**
     * 监听rxbus消息
     */
    private void initRxbus(){
        // bindToLifecycle ends the subscription along with the activity. The Integer payload is
        // ignored, so any event on this tag simply triggers another getData.
        RxBus.getDefault().toObservable(Integer.class, Constants.Rxbus.rxbus_refresh_withdraw)
                .compose(this.<Integer>bindToLifecycle())
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        presenter.getData();
                    }
                });

    }


    @Override
    protected WithdrawMoneyPresenter createPresenter() {
        return new WithdrawMoneyPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_set, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_set:
                if (withdrawMoneyBean == null) break;
                startActivity(ExtractionSetActivity.getLaunchIntent(this,withdrawMoneyBean.openId));
                break;
            case R.id.tv_confirm:
                String money = et_money.getText().toString();
                // Empty text and the literal strings "0", "0.0" and "0.00" get a toast; any other
                // text, e.g. "12.5", is passed to presenter.withdraw unchanged as a string.
                if (!TextUtils.isEmpty(money) && !"0".equals(money) && !"0.0".equals(money) && !"0.00".equals(money)) {
                    presenter.withdraw(money);
                }else{
                    ToastMgr.show("提现金额不能小于0!");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setMoney(WithdrawMoneyBean data) {
        withdrawMoneyBean=data;
        // The full balance is prefilled into the input, so confirming without editing requests the
        // whole amount.
        et_money.setText("" + data.amount);
        tv_money.setText(data.amount + "元");
        String status = data.status;
        // Status "0" greys the confirm button and shows the 去绑定 prompt with a right arrow. Any
        // other value, null included, shows the bound state with the weixin icon.
        if ("0".equals(status)) {
            tvConfirm.setBackgroundResource(R.drawable.shape_bg_graybf);
            tv_set.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_back_right, 0);
            tv_set.setText("去绑定");
        } else {
            tv_set.setText("已绑定");
            tv_set.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.weixin, 0, 0, 0);
            tvConfirm.setBackgroundResource(R.drawable.shape_bg_orange_line_white);
        }


        //按可提现金额过滤输入的金额
        InputFilter[] filters = {new CashierInputFilter(data.amount)};
        // setFilters replaces whatever filters were set before, so each refresh swaps in a filter
        // built from the latest amount.
        et_money.setFilters(filters);


    }

    @Override
    public void withdrawSuccess() {
        startActivity(WithdrawSuccessActivity.getLaunchIntent(this));
        // Finishing here means Back from the success screen does not return to this filled-in
        // form.
        finish();
    }
}
