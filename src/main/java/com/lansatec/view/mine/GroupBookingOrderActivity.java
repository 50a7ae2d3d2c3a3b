/*
 * Lists the user's group-booking orders page by page and routes each row action to another screen
 * or to a presenter call. init sets up the nav bar and the RecyclerView adapter, then requests
 * page 1. The presenter delivers results through setData, where the isRefresh flag chooses between
 * replacing and appending rows. Pull-to-refresh, load-more and the confirm and delete callbacks
 * share the page counter, and the confirm and delete callbacks reset it to 1 and reload. Row
 * actions arrive as adapter positions and are looked up in adapter.getData().
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.GroupBookingAdapter;
import com.lansatec.moudle.bean.GroupBookingBean;
import com.lansatec.presenter.GroupBookingOrderPresenter;
import com.lansatec.view.home.ToGroupDetailActivity;
import com.lansatec.view.interfaces.GroupBookingOrderView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

/**
 * Description:拼团订单
 */

public class GroupBookingOrderActivity extends BaseActivity<GroupBookingOrderView, GroupBookingOrderPresenter>
        implements GroupBookingOrderView, GroupBookingAdapter.OnClickListener{
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    public static Intent getLaunchIntent(Context context){
        return new Intent(context, GroupBookingOrderActivity.class);
    }

    private GroupBookingAdapter adapter;

    /**
     * page is 1-based and holds the page most recently requested, and size is the page length sent
     * with every request.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.act_group_booking_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("拼团");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this,R.color.status_bar_color1));
        initRecy();
        presenter.getData(page,size,true);
    }

    private void initRecy() {
        recyView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The activity is passed in as the adapter's click listener, so the row buttons call back
        // into the methods below.
        adapter = new GroupBookingAdapter(this,R.layout.item_group_booking_order,this);
        recyView.setAdapter(adapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before it is requested, and isRefresh is false so setData
                // appends. After page 1, for example, the next load-more asks for page 2 with 10
                // rows. finishLoadMore runs as soon as the request is issued, not when the data
                // arrives.
                page++;
                presenter.getData(page,size,false);
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The counter resets to page 1 with isRefresh true, so setData replaces the whole
                // list.
                page = 1;
                presenter.getData(page,size,true);
                smartRefresh.finishRefresh();
            }
        });
    }

    @Override
    protected GroupBookingOrderPresenter createPresenter() {

        return new GroupBookingOrderPresenter();
    }

    @Override
    public void setData(ArrayList<GroupBookingBean> data, boolean isRefresh) {
        // True replaces the rows with this page, and false appends it after the rows already
        // loaded.
        if (isRefresh){
            adapter.replaceAll(data);
        }else {
            adapter.addAll(data);
        }
    }

    @Override
    public void confirmSuccess() {
        // After a receipt is confirmed, the list reloads from page 1 so that row states reflect
        // the change. deleteOrderSuccess does the same after a deletion.
        page = 1;
        presenter.getData(page,size,true);
    }

    @Override
    public void deleteOrderSuccess() {
        page = 1;
        presenter.getData(page,size,true);
    }

    @Override
    public void toGroupDetail(int position) {
        GroupBookingBean bean = adapter.getData().get(position);
        String orderNo = bean.orderNo;
        startActivity(ToGroupDetailActivity.getLaunchIntent(this,orderNo));
    }

    @Override
    public void onItemClick(int position) {
        GroupBookingBean bean = adapter.getData().get(position);
        String type = bean.groupType;
        // A groupType of "0" opens the group detail screen. Any other value, including null, opens
        // the ordinary order detail.
        if("0".equals(type)){
            //拼团
            startActivity(ToGroupDetailActivity.getLaunchIntent(this,bean.orderNo));
        }else {
            //普通订单
            startActivity(OrderDetailActivity.getLaunchIntent(this,bean.orderNo));
        }
    }

    /**
     * 确认收货
     * @param position 点击的位置
     */
    @Override
    public void confirmReceipt(int position) {
        GroupBookingBean bean = adapter.getData().get(position);
        presenter.confirmOrder(bean.orderNo);
    }

    /**
     * 去评价
     * @param position 点击的位置
     */
    @Override
    public void toEvaluate(int position) {
        final GroupBookingBean bean = adapter.getData().get(position);
        startActivity(OrderEvaluateListActivity.getLaunchIntent(this,bean.orderNo));
    }

    /**
     * 删除订单
     * @param position 点击的位置
     */
    @Override
    public void deleteOrder(int position) {
        final GroupBookingBean bean = adapter.getData().get(position);
        // The delete request is sent only from the positive button's listener, and the negative
        // button's listener does nothing.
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
                        presenter.deleteOrder(bean.orderNo);
                    }
                })
                .show();
    }

    @Override
    public void seachWuLiu(int position) {
        GroupBookingBean bean = adapter.getData().get(position);
        startActivity(LogisticActivity.getLaunchIntent(this,bean.orderNo));
    }

    @Override
    public void seachOrder(int position) {
        GroupBookingBean bean = adapter.getData().get(position);
        startActivity(OrderDetailActivity.getLaunchIntent(this,bean.orderNo));
    }

    @Override
    public void afterSale(int position) {
        // ACTION_DIAL opens the dialer with the fixed number filled in but does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01234567890"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
