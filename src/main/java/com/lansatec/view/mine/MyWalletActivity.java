/*
 * Shows the user's wallet balance and leads to withdrawal or the expense list. init sets up the
 * navigation bar, asks the presenter for the balance and subscribes to a refresh event that
 * repeats that request. The presenter answers through setMoney, showBindPhone and bindSuccess. A
 * withdrawal first checks for a bound phone: if one is bound, the withdraw screen opens; if not, a
 * dialog collects the phone and code and passes them back to the presenter.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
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
import com.lansatec.presenter.MyWalletPresenter;
import com.lansatec.view.interfaces.MyWalletView;
import com.lansatec.widget.CheckPhoneDialog;
import com.lansatec.widget.NavBar;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity<MyWalletView, MyWalletPresenter> implements MyWalletView {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.tv_get_money)
    TextView tvGetMoney;
    @Bind(R.id.tv_expenses)
    TextView tvExpenses;
    @Bind(R.id.tv_money)
    TextView tv_money;

    /**
     * Created on the first withdraw attempt without a bound phone and reused on later attempts.
     */
    private CheckPhoneDialog checkPhoneDialog;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MyWalletActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_wallet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        nav_bar.showBack();
        nav_bar.setTitle("我的钱包");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        presenter.getMoney();
        initRxBus();
    }

    private void initRxBus(){
        // Any Integer posted under the refresh-money tag reloads the balance, and the value itself
        // is ignored. bindToLifecycle ends the subscription with the activity's lifecycle.
        RxBus.getDefault().toObservable(Integer.class,Constants.Rxbus.rxbus_refresh_money).compose(this.<Integer>bindToLifecycle()).subscribe(new RxBusSubscriber<Integer>() {
            @Override
            public void receive(Integer data) {
                    presenter.getMoney();
            }
        });
    }

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_get_money, R.id.tv_expenses})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_money:
                // The answer arrives in showBindPhone, which decides whether the withdrawal can go
                // ahead.
                presenter.checkUserPhone();
                break;
            case R.id.tv_expenses:
                startActivity(ExpensesIncomeActivity.getLaunchIntent(this));
                break;
        }
    }

    /**
     * 设置钱包余额
     *
     * @param data
     */
    @Override
    public void setMoney(String data) {
        // The amount is shown exactly as given, behind a yuan sign; for example "12.50" becomes
        // "￥12.50".
        tv_money.setText("￥" + data);
    }

    /**
     * 检测用户是否绑定手机
     *
     * @param data
     */
    @Override
    public void showBindPhone(String data) {
        // Only the exact string "1" counts as bound; any other value, including null, opens the
        // binding dialog.
        if ("1".equals(data)) {
            startActivity(WithdrawMoneyActivity.getLaunchIntent(this));
        } else {
            if (checkPhoneDialog == null) {
                checkPhoneDialog = new CheckPhoneDialog(this);
            }
            // The listener is set again before each show, pointing the dialog's code request and
            // bind actions at the presenter.
            checkPhoneDialog.setListener(new CheckPhoneDialog.ClickListener() {
                @Override
                public void getCode(String phone) {
                    presenter.getCode(phone);
                }

                @Override
                public void bindPhone(String phone, String code) {
                    presenter.bindCode(phone, code);
                }
            });
            checkPhoneDialog.show();
        }
    }

    /**
     * 绑定成功
     */
    @Override
    public void bindSuccess() {
        ToastMgr.show("绑定成功!");
    }
}
