/*
 * Shows group-buy orders, one per row: the order number, the first product of the order, a
 * group-state label and up to three action buttons. The buttons' labels and visibility depend on
 * orderMainStatus. Taps are not handled here; they are forwarded with the row position to the
 * OnClickListener given at construction. The button handlers read the item's status again at tap
 * time and map each status/button pair to one callback, so labels and dispatch must be changed
 * together.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.GroupBookingBean;

public class GroupBookingAdapter extends RecyclerAdapter<GroupBookingBean> {
    /**
     * Set only in the constructor. It may be null, and then every tap is ignored because each
     * dispatch checks it first.
     */
    private OnClickListener listener;

    /**
     * Callbacks receive only the adapter position, so the host looks up the item itself. The
     * numeric codes in the comments name the orderMainStatus under which each callback can be
     * reached.
     */
    public interface OnClickListener {
        void onItemClick(int position);

        // 300 拼团详情
        void toGroupDetail(int position);

        // 400 确认收货
        void confirmReceipt(int position);

        // 400 查看物流
        void seachWuLiu(int position);

        // 400 查看订单
        void seachOrder(int position);

        // 500 评价
        void toEvaluate(int position);

        // 500 售后
        void afterSale(int position);

        // 500、600 删除订单
        void deleteOrder(int position);
    }

    public GroupBookingAdapter(Context context, int layoutId, OnClickListener listener) {
        super(context, layoutId);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GroupBookingBean item, final int position) {
        // Only the first entry of orderDTOS is displayed, and the list must hold at least one
        // element for get(0) to succeed.
        GroupBookingBean.GroupGoods groupGoods = item.orderDTOS.get(0);
        helper.setText(R.id.tv_order_num, "订单号：" + item.orderNo)
                .setImageUrl(R.id.iv_goods_pic, groupGoods.productImgurl)
                .setText(R.id.tv_name, groupGoods.productNotice)
                .setText(R.id.tv_spce, groupGoods.productSpec)
                .setText(R.id.tv_price, "￥" + groupGoods.productAmount)
                .setText(R.id.tv_num, "x" + groupGoods.productNum)
        ;
        // tv_one, tv_two and tv_three are the action buttons. tv_one is shown for all four handled
        // statuses; the other two appear only for 400 and 500.
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_three = helper.getView(R.id.tv_three);
        TextView tv_two = helper.getView(R.id.tv_two);
        TextView tv_one = helper.getView(R.id.tv_one);

        // groupType 为 0 显示拼团中，其余显示拼团成功；按钮随 orderMainStatus 变化
        tv_type.setText("0".equals(item.groupType) ? "拼团中" : "拼团成功");
        // Status 300 shows group detail only. Status 400 shows confirm receipt, view logistics and
        // view order. Status 500 shows review, delete order and after-sale. Status 600 shows
        // delete order only.
        switch (item.orderMainStatus) {
            case "300":
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.GONE);
                tv_three.setVisibility(View.GONE);
                tv_one.setText("拼团详情");
                break;
            case "400":
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_three.setVisibility(View.VISIBLE);
                tv_three.setText("查看订单");
                tv_two.setText("查看物流");
                tv_one.setText("确认收货");
                break;
            case "500":
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_three.setVisibility(View.VISIBLE);
                tv_three.setText("申请售后");
                tv_two.setText("删除订单");
                tv_one.setText("评价");
                break;
            case "600":
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.GONE);
                tv_three.setVisibility(View.GONE);
                tv_one.setText("删除订单");
                break;
        }
        // tv_one dispatches 300 to toGroupDetail, 400 to confirmReceipt, 500 to toEvaluate and 600
        // to deleteOrder, matching the labels set above.
        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.orderMainStatus) {
                    case "300":
                        if (listener != null) {
                            listener.toGroupDetail(position);
                        }
                        break;
                    case "400":
                        if (listener != null) {
                            listener.confirmReceipt(position);
                        }
                        break;
                    case "500":
                        if (listener != null) {
                            listener.toEvaluate(position);
                        }
                        break;
                    case "600":
                        if (listener != null) {
                            listener.deleteOrder(position);
                        }
                        break;
                }
            }
        });
        // Only 400 and 500 dispatch here. deleteOrder is reached from this button under 500 and
        // from tv_one under 600.
        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.orderMainStatus) {
                    case "400":
                        if (listener != null) {
                            listener.seachWuLiu(position);
                        }
                        break;
                    case "500":
                        if (listener != null) {
                            listener.deleteOrder(position);
                        }
                        break;
                }
            }
        });
        // Follows the labels set above: 400 opens the order view and 500 starts after-sale.
        tv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.orderMainStatus) {
                    case "400":
                        if (listener != null) {
                            listener.seachOrder(position);
                        }
                        break;
                    case "500":
                        if (listener != null) {
                            listener.afterSale(position);
                        }
                        break;
                }
            }
        });

        // A tap elsewhere on the row goes to onItemClick whatever the status.
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

}
