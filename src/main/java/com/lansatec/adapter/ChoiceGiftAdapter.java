/*
 * Binds gift cards into a recycler list where each row shows face value, card number and remaining
 * balance, plus a selection icon driven by the bean's isSelect flag; taps on the card area are
 * forwarded by position to the listener passed at construction.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.GiftCardBean;

public class ChoiceGiftAdapter extends RecyclerAdapter<GiftCardBean> {
    private OnClickListener listener;
    public ChoiceGiftAdapter(Context context, int layoutResId, OnClickListener listener) {
        super(context, layoutResId);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final GiftCardBean mItem, final int position) {
        helper.setText(R.id.tv_face_value, "(面值:" + mItem.faceValue + ")")
                .setText(R.id.tv_card, "卡号:" + mItem.cardNumber)
                .setText(R.id.tv_money, mItem.remainingSum);
        helper.setOnClickListener(R.id.ll_card, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
        // The icon only mirrors isSelect and this adapter never changes the flag, so the
        // listener's owner must update it and refresh rows for the icon to change.
        helper.setImageResource(R.id.iv_select, mItem.isSelect ? R.mipmap.quangou:R.mipmap.quan);
    }
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
