/*
 * Lists discount schemes in a RecyclerView list with a selection mark. Scheme id "1" also shows a
 * coupon amount that can be tapped to choose a coupon. Taps go to an OnClickListener given to the
 * constructor.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.ConfirmBean;

public class SchemeAdapter extends RecyclerAdapter<ConfirmBean.DiscountsScheme> {

    /**
     * Fixed at construction and never replaced, since the class has no setter. Handlers still
     * check it for null.
     */
    private OnClickListener listener;

    public SchemeAdapter(Context context, @LayoutRes int layoutId, OnClickListener listener) {
        super(context, layoutId);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ConfirmBean.DiscountsScheme item, final int position) {

        helper.setText(R.id.tv_content, item.schemeName);
        final String schemeId = item.schemeId;
        // Only schemeId "1" shows the coupon label, with text built from reduceMoney, for example
        // 10 gives "10元优惠券". Every other scheme hides it, so a recycled row never keeps a stale
        // amount.
        if ("1".equals(schemeId)) {
            helper.setVisible(R.id.tv_coupon, true);
            helper.setText(R.id.tv_coupon, item.reduceMoney + "元优惠券");
        } else {
            helper.setVisible(R.id.tv_coupon, false);
        }
        // isSelect "1" shows the gouliang icon and any other value shows quan. The host changes
        // selection by updating isSelect and rebinding.
        helper.setImageResource(R.id.iv_select, "1".equals(item.isSelect) ? R.mipmap.gouliang : R.mipmap.quan);

        helper.setOnClickListener(R.id.ll_scheme, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
        helper.setOnClickListener(R.id.tv_coupon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is checked again inside the handler, so only the coupon label of scheme
                // "1" raises onChoiceCoupon.
                if ("1".equals(schemeId))
                    if (listener != null)
                        listener.onChoiceCoupon(position);
            }
        });

    }

    /**
     * onItemClick fires for a tap on the scheme row, and onChoiceCoupon only for a tap on a coupon
     * label. Both receive the row's bind-time position.
     */
    public interface OnClickListener {
        void onItemClick(int position);

        void onChoiceCoupon(int position);
    }
}
