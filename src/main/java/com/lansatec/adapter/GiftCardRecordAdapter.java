/*
 * Shows a gift card's spending bills, each with date and amount, in rows with alternating
 * backgrounds.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.GiftCardRecordBean;

public class GiftCardRecordAdapter extends QuickAdapter<GiftCardRecordBean.Bills> {
    public GiftCardRecordAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GiftCardRecordBean.Bills mItem, int position) {
        helper.setText(R.id.tv_time,mItem.createDate)
              .setText(R.id.tv_money,mItem.expenditure);
        // Even positions get white and odd positions the tinted color, e.g. positions 0, 1, 2 go
        // white, tint, white; both branches set a color, so recycled rows never keep the wrong
        // stripe.
        if (position % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_bg, ContextCompat.getColor(context,R.color.white));
        }else{
            helper.setBackgroundColor(R.id.ll_bg,ContextCompat.getColor(context,R.color.color_fff2e5));
        }
    }
}
