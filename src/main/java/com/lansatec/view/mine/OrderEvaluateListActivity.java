/*
 * Lists the goods of one order that can be evaluated and hands the chosen one to
 * OrderEvaluateActivity. The order number comes from the launch intent and is used to ask the
 * presenter for the list. That number is also attached to the picked bean before the bean is sent
 * on. setData fills the list with the rows the presenter returns.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.lansatec.R;
import com.lansatec.adapter.OrderEvaluateListAdapter;
import com.lansatec.moudle.bean.OrderEvaluateListBean;
import com.lansatec.presenter.OrderEvaluateListPresenter;
import com.lansatec.view.interfaces.OrderEvaluateListView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class OrderEvaluateListActivity extends BaseActivity<OrderEvaluateListView, OrderEvaluateListPresenter> implements OrderEvaluateListView {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.lv_goods)
    ListView lv_goods;
    private OrderEvaluateListAdapter orderEvaluateListAdapter;
    private String orderSn;

    public static Intent getLaunchIntent(Context mContext, String orderSn) {
        Intent intent = new Intent(mContext, OrderEvaluateListActivity.class);
        intent.putExtra("orderSn", orderSn);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_order_evaluate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        orderSn = getIntent().getStringExtra("orderSn");
        nav_bar.showBack();
        nav_bar.setTitle("评价");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        orderEvaluateListAdapter = new OrderEvaluateListAdapter(this, R.layout.item_order_evaluate_list);
        lv_goods.setAdapter(orderEvaluateListAdapter);
        lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderEvaluateListBean orderEvaluateListBean = orderEvaluateListAdapter.getData().get(position);
                // The row's bean gets the order number here, before it is put into the intent, so
                // the evaluation screen receives the number with the bean.
                orderEvaluateListBean.orderSn = orderSn;
                startActivity(OrderEvaluateActivity.getLaunchIntent(OrderEvaluateListActivity.this, orderEvaluateListBean));
                // Finishing here means that going back from the evaluation screen skips this list.
                finish();
            }
        });
        // Requested only after the adapter and click listener are set, so rows delivered to
        // setData are already clickable.
        presenter.getEvaluateList(orderSn);

    }

    @Override
    protected OrderEvaluateListPresenter createPresenter() {
        return new OrderEvaluateListPresenter();
    }

    @Override
    public void setData(ArrayList<OrderEvaluateListBean> data) {
        // replaceAll swaps in the whole list, so each delivery replaces the rows instead of
        // appending to them.
        orderEvaluateListAdapter.replaceAll(data);
    }
}
