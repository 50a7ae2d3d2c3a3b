/*
 * Binds each OrderBean to an order card in a RecyclerView list: header texts, a nested goods list,
 * and up to three action buttons plus a return notice chosen by comparing the order status string
 * against seven fixed values. Every tap is forwarded to the OrderListener registered through
 * setListener. Each callback except applySales receives the order's position as captured when the
 * row was bound. Until a listener is set, every tap is ignored.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.corelibs.views.NoScrollingListView;
import com.lansatec.R;
import com.lansatec.moudle.bean.OrderBean;

public class OrderAdapter extends RecyclerAdapter<OrderBean> {
    /**
     * Set only by setListener. Each click handler reads it at click time rather than at bind time,
     * so a listener registered after the rows are drawn still receives their taps.
     */
    private OrderListener listener;

    public OrderAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    /**
     * Runs on every bind, including when a recycled row is reused. Every view and handler below is
     * reassigned from the current orderBean and position.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, OrderBean orderBean, final int position) {

        /**订单号和价格,数量*/
        helper.setText(R.id.tv_showOrderNum, orderBean.masterNo)
                .setText(R.id.tv_AllMoney, "合计:￥" + orderBean.totalAmount)
                .setText(R.id.tv_CountNum, "共" + orderBean.productNum + "件商品");
        /**订单商品*/
        NoScrollingListView lv_goods = helper.getView(R.id.lv_goods);
        // A fresh goods adapter is created on each bind, so a recycled row never keeps the goods
        // of its previous order. replaceAll then fills it with orderBean.order.
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(context, R.layout.item_order_goods);
        lv_goods.setAdapter(orderGoodsAdapter);
        orderGoodsAdapter.replaceAll(orderBean.order);
        // Tapping any goods line opens the whole order. It passes the outer order position, not
        // the goods index pos.
        lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (listener != null)
                    listener.seachOrder(position);
            }
        });
        /**下面三个按钮的显示判断*/
        final String orderStatus = orderBean.orderStatus;

        // btn_one, btn_two and btn_three are three fixed slots whose text and action change with
        // the status. tv_tuihuo is shown only for "退换货", replacing all three buttons.
        Button btn_one = helper.getView(R.id.btn_one);
        Button btn_two = helper.getView(R.id.btn_two);
        Button btn_three = helper.getView(R.id.btn_three);
        TextView tv_tuihuo = helper.getView(R.id.tv_tuihuo);

        // Each branch sets the visibility of all four views, so no state is left over from a
        // recycled row. For a status matching none of the seven strings, including null, no branch
        // runs and these views are not touched here.
        if ("待付款".equals(orderStatus)) {
            btn_one.setVisibility(View.GONE);
            btn_two.setVisibility(View.VISIBLE);
            btn_three.setVisibility(View.VISIBLE);
            tv_tuihuo.setVisibility(View.GONE);

            btn_two.setText("取消订单");
            btn_three.setText("付款");
        } else if ("待收货".equals(orderStatus)) {
            btn_one.setVisibility(View.VISIBLE);
            btn_two.setVisibility(View.VISIBLE);
            btn_three.setVisibility(View.VISIBLE);
            tv_tuihuo.setVisibility(View.GONE);

            btn_one.setText("物流查询");
            btn_two.setText("查看订单");
            btn_three.setText("确认收货");
        } else if ("待评价".equals(orderStatus)) {
            btn_one.setVisibility(View.VISIBLE);
            btn_two.setVisibility(View.VISIBLE);
            btn_three.setVisibility(View.VISIBLE);
            tv_tuihuo.setVisibility(View.GONE);

            btn_one.setText("退换货");
            btn_two.setText("申请售后");
            btn_three.setText("评价");
        } else if ("已取消".equals(orderStatus)) {
            btn_one.setVisibility(View.GONE);
            btn_two.setVisibility(View.GONE);
            btn_three.setVisibility(View.VISIBLE);
            tv_tuihuo.setVisibility(View.GONE);

            btn_three.setText("删除订单");
        } else if ("退换货".equals(orderStatus)) {
            btn_one.setVisibility(View.GONE);
            btn_two.setVisibility(View.GONE);
            btn_three.setVisibility(View.GONE);
            tv_tuihuo.setVisibility(View.VISIBLE);
            tv_tuihuo.setText("退货处理中...");
        } else if ("已评价".equals(orderStatus)) {
            btn_one.setVisibility(View.GONE);
            btn_two.setVisibility(View.VISIBLE);
            btn_three.setVisibility(View.VISIBLE);
            tv_tuihuo.setVisibility(View.GONE);

            btn_two.setText("申请售后");
            btn_three.setText("删除订单");
        } else if ("已完成".equals(orderStatus)) {
            btn_one.setVisibility(View.GONE);
            btn_two.setVisibility(View.GONE);
            btn_three.setVisibility(View.VISIBLE);
            tv_tuihuo.setVisibility(View.GONE);

            btn_three.setText("删除订单");
        }

        // The status is captured as a final local at bind time, and the click handlers below
        // dispatch on that same string. Example: for "待收货", btn_one calls seachLogistics. For
        // "待评价" it calls refundingOrder. For any other status a tap does nothing, which matches
        // the slot being hidden for those statuses.
        btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null)
                    return;
                if ("待收货".equals(orderStatus)) {
                    listener.seachLogistics(position);
                } else if ("待评价".equals(orderStatus)) {
                    listener.refundingOrder(position);
                }

            }
        });
        // "待评价" and "已评价" both map to applySales, which takes no position. "已取消", "退换货" and "已完成"
        // have no case here, and the button is hidden for those statuses.
        btn_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null)
                    return;
                if ("待付款".equals(orderStatus)) {
                    listener.cancleOrder(position);
                } else if ("待收货".equals(orderStatus)) {
                    listener.seachOrder(position);
                } else if ("待评价".equals(orderStatus)) {
                    listener.applySales();
                } else if ("已评价".equals(orderStatus)) {
                    listener.applySales();
                }
            }
        });
        // This slot is visible for every status except "退换货". Three statuses ("已取消", "已完成", "已评价")
        // share deleteOrder, so a delete action has one handler for all of them.
        btn_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null)
                    return;
                if ("待付款".equals(orderStatus)) {
                    listener.toPay(position);
                } else if ("待收货".equals(orderStatus)) {
                    listener.confirmOrder(position);
                } else if ("已取消".equals(orderStatus)) {
                    listener.deleteOrder(position);
                } else if ("已完成".equals(orderStatus)) {
                    listener.deleteOrder(position);
                } else if ("已评价".equals(orderStatus)) {
                    listener.deleteOrder(position);
                }else if("待评价".equals(orderStatus)){
                    listener.evaluateOrder(position);
                }

            }
        });

        // A tap on the card body opens the order details, the same callback used by the goods list
        // and by btn_two for "待收货".
        helper.setOnClickListener(R.id.ll_order, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null)
                    listener.seachOrder(position);
            }
        });

    }


    /**
     * Callbacks raised by the order cards. The int argument is the adapter position of the order
     * captured at bind time, which the host uses to look up the OrderBean.
     */
    public interface OrderListener {
        void confirmOrder(int position);

        void seachOrder(int position);

        void deleteOrder(int position);

        void applySales();

        void evaluateOrder(int position);

        void seachLogistics(int position);

        void refundingOrder(int position);

        void toPay(int position);

        void cancleOrder(int position);
    }


    /**
     * Can be called at any time, because handlers read the field on each click. Passing null
     * silences all card actions.
     */
    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

}
