/*
 * Lists gift cards with face value, card number and balance; an underlined link opens the card's
 * spending record by card id, and taps on the card body are forwarded by position to the listener
 * given at construction.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.GiftCardBean;
import com.lansatec.view.mine.GiftCardRecordActivity;

public class GiftCardAdapter extends RecyclerAdapter<GiftCardBean> {

    private OnClickListener listener;

    public GiftCardAdapter(Context context, int layoutResId, OnClickListener listener) {
        super(context, layoutResId);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final GiftCardBean item, final int position) {
        TextView tv_seach = helper.getView(R.id.tv_seach);
        // setFlags replaces the paint's flags with underline only, applied again on each bind.
        tv_seach.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        helper.setText(R.id.tv_face_value,"(面值:"+item.faceValue+")")
                .setText(R.id.tv_card, "卡号:"+item.cardNumber)
                .setText(R.id.tv_money, item.remainingSum);
        helper.setOnClickListener(R.id.tv_seach, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record screen with this card's id, independent of the listener.
                context.startActivity(GiftCardRecordActivity.getLaunchIntent(context,item.id));
            }
        });
        helper.setOnClickListener(R.id.ll_card, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes card-body taps do nothing.
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }
}
