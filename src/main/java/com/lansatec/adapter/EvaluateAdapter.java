/*
 * Renders selectable evaluation tags whose background image and text color switch between a filled
 * and an empty style according to each item's isCheck flag.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.OrderEvaluateListBean;

public class EvaluateAdapter extends QuickAdapter<OrderEvaluateListBean.Discuss> {
    public EvaluateAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, OrderEvaluateListBean.Discuss mItem, int position) {
        helper.setText(R.id.tv_content,mItem.productDiscussName);
        // Style is set for both states on every bind, so a recycled row follows only its current
        // item's flag.
        helper.setBackgroundRes(R.id.tv_content,mItem.isCheck? R.mipmap.icon_shi:R.mipmap.icon_kong);
        helper.setTextColor(R.id.tv_content,mItem.isCheck? ContextCompat.getColor(context,R.color.white):ContextCompat.getColor(context,R.color.bg_orange_ff));
    }
}
