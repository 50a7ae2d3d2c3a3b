/*
 * Renders one goods line of an order. OrderAdapter creates an instance of this adapter inside each
 * order card for its non-scrolling goods list.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.OrderBean;

public class OrderGoodsAdapter extends QuickAdapter<OrderBean.OrderGoods> {

    public OrderGoodsAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, OrderBean.OrderGoods item, int position) {
        // The price gets a "￥" prefix and the quantity an "x" prefix. For example, productAmount
        // 9.9 and productNum 3 show "￥9.9" and "x3".
        helper.setImageUrl(R.id.iv_ProductImg, item.productImgUrl)
                .setText(R.id.tv_ProductName, item.productNotice)
                .setText(R.id.tv_ProductType, "规格:"+item.productSpec)
                .setText(R.id.tv_ProductPrice, "￥"+item.productAmount)
                .setText(R.id.tv_count, "x"+item.productNum);

    }
}
