/*
 * Confirms that a withdrawal went through. init only sets up the nav bar. A tap on confirm
 * broadcasts a money-refresh event on RxBus and closes the screen, which returns to whatever
 * activity lies below.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.rxbus.RxBus;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.presenter.WithdrawSuccessPresenter;
import com.lansatec.view.interfaces.WithdrawSuccessView;
import com.lansatec.widget.NavBar;

public class WithdrawSuccessActivity extends BaseActivity<WithdrawSuccessView, WithdrawSuccessPresenter> implements WithdrawSuccessView {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, WithdrawSuccessActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_withdraw_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("提取现金");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this,R.color.status_bar_color1));
    }

    @Override
    protected WithdrawSuccessPresenter createPresenter() {
        return new WithdrawSuccessPresenter();
    }


    @OnClick(R.id.tv_confirm)
    public void onClick() {
        // The payload 1 goes out under rxbus_refresh_money, not the rxbus_refresh_withdraw tag
        // that WithdrawMoneyActivity listens on; that screen has already finished by the time this
        // one shows.
        RxBus.getDefault().send(1,Constants.Rxbus.rxbus_refresh_money);
        finish();
    }
}
