/*
 * Lists the user's red packets in one of two modes, chosen by the money extra. With no amount it
 * shows everything from presenter.getData. With an amount it loads from getUsedCoupon, and a row
 * tap returns the chosen RedPacketsBean to the caller. The id extra is handed to the adapter.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.base.BaseActivity;
import com.lansatec.R;
import com.lansatec.adapter.MyRedPacketsAdapter;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.RedPacketsBean;
import com.lansatec.presenter.MyRedPacketsPresenter;
import com.lansatec.view.interfaces.MyRedPacketsView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

/**
 * 我的红包
 */
public class MyRedPacketsActivity extends BaseActivity<MyRedPacketsView, MyRedPacketsPresenter> implements MyRedPacketsView, MyRedPacketsAdapter.OnItemClick {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    private MyRedPacketsAdapter adapter;
    /**
     * money picks the mode and is the amount sent to getUsedCoupon; id goes to the adapter as
     * given.
     */
    private String money,id;


    /**
     * money is stored under Constants.coupon and id under the literal key counponId; init reads
     * back the same two keys.
     */
    public static Intent getLaunchIntent(Context context,String money,String id) {
        Intent intent = new Intent(context, MyRedPacketsActivity.class);
        intent.putExtra(Constants.coupon,money);
        intent.putExtra("counponId",id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_red_packets;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        money = getIntent().getStringExtra(Constants.coupon);
        id = getIntent().getStringExtra("counponId");
        nav_bar.showBack();
        nav_bar.setTitle("我的红包");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initRecy();
        // A missing or empty amount both count as list-all mode.
        if(TextUtils.isEmpty( money)){
            presenter.getData();
        }else{
            presenter.getUsedCoupon(money);
        }
    }

    private void initRecy() {
        recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built after init has read id, so it receives the intent's value.
        adapter = new MyRedPacketsAdapter(this, R.layout.item_my_red_packets,id);
        adapter.setOnItemClick(this);
        recyView.setAdapter(adapter);
    }

    @Override
    protected MyRedPacketsPresenter createPresenter() {
        return new MyRedPacketsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setData(ArrayList<RedPacketsBean> data) {
        adapter.replaceAll(data);
    }

    @Override
    public void onItemClickListener(int position) {
        // In list-all mode a tap does nothing. In selection mode the bean goes back under
        // Constants.coupon, the same key that carried the amount in.
        if(!TextUtils.isEmpty( money)){
            RedPacketsBean redPacketsBean = adapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra(Constants.coupon,redPacketsBean);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
