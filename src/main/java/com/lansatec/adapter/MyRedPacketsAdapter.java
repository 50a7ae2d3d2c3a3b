/*
 * Shows coupon cards with amount, minimum spend, name and expiry date, and reports card taps by
 * position to an OnItemClick listener. Built with a non-empty id, it works as a picker: every card
 * shows a tick icon, and the coupon whose id matches gets the highlighted one. The card background
 * depends on the coupon's status text.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.RedPacketsBean;

public class MyRedPacketsAdapter extends RecyclerAdapter<RedPacketsBean>{

    private OnItemClick onItemClick;
    /**
     * Id of the coupon to mark as selected; an empty or null value hides the tick icons on every
     * card.
     */
    private String id;

    public MyRedPacketsAdapter(Context context, int layoutResId,String id) {
        super(context, layoutResId);
        this.id = id;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, RedPacketsBean item, final int position) {

        helper.setText(R.id.tv_show_CouponMoney, "￥"+item.amount)
                .setText(R.id.tv_show_Rule, "满"+item.threshold+"可用")
                .setText(R.id.tv_show_Rules, item.name)
                .setText(R.id.tv_show_useTime, item.endTime+"前使用");
        // The amount is first written as plain text, then read back and wrapped in a span that
        // enlarges only its integer part.
        TextView tv_show_CouponMoney = helper.getView(R.id.tv_show_CouponMoney);
        SpannableStringBuilder ssb;
        String text = tv_show_CouponMoney.getText().toString();
        ssb = new SpannableStringBuilder(text);
        // The span runs from just after the yuan sign to just before the decimal point: for
        // "￥10.50" it covers indices 1 to 3, the "10", at 60 pixels.
        ssb.setSpan(new AbsoluteSizeSpan(60), text.indexOf("￥")+1,text.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_show_CouponMoney.setText(ssb);

        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        if (!TextUtils.isEmpty(id)) {
            helper.setVisible(R.id.iv_gou,true);
            if (item.id.equals(id)) {
                helper.setImageResource(R.id.iv_gou,R.mipmap.gouliang);
            }else{
                helper.setImageResource(R.id.iv_gou,R.mipmap.gouhui);
            }
        }else{
            helper.setVisible(R.id.iv_gou,false);
        }

        //优惠券状态
        switch (item.couuponStatus) {
            // "未使用" (unused) gets the usable background, while "已使用" (used) and "已过期" (expired)
            // share the other one. Any other status leaves ll_bg's background as it was.
            case "未使用"://优惠券未使用
                ll_bg.setBackgroundResource(R.mipmap.coupon_left_noues);
                break;
            case "已使用":
                ll_bg.setBackgroundResource(R.mipmap.coupon_left_canues);

                break;
            case "已过期":
                ll_bg.setBackgroundResource(R.mipmap.coupon_left_canues);
                break;

        }
        helper.setOnClickListener(R.id.ll_coupon, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // The position is the one captured when the card was bound, so the listener
                    // looks the coupon up in the adapter's current list.
                    onItemClick.onItemClickListener(position);
                }
            }
        });
    }

    public interface OnItemClick{
        void onItemClickListener(int position);
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
}
