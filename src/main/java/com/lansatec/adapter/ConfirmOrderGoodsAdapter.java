/*
 * Shows each product in an order preview: image, title, spec, quantity, selling price, and an
 * original price drawn with a strike-through line.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.ConfirmBean;

public class ConfirmOrderGoodsAdapter extends QuickAdapter<ConfirmBean.PreviewProductResponses> {
    public ConfirmOrderGoodsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final ConfirmBean.PreviewProductResponses item, int position) {
        helper.setImageUrl(R.id.iv_pic,item.productImageUrl)
              .setText(R.id.tv_name,item.productTitle)
              .setText(R.id.tv_guige,item.productSpecTitle)
              .setText(R.id.tv_old_price,TextUtils.isEmpty(item.productPrice)?"":"原价 ￥"+item.productPrice)
              .setText(R.id.tv_num,item.purchaseCount);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        tv_price.setText("￥"+item.sellingPrice);
        // setFlags replaces the paint's flag set with strike-through only; since every bind sets
        // it, recycled rows always show the line.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
