/*
 * Fills one product row of an order-detail list from an OrderDetailBean.ProductInfoBean with
 * image, description, spec, price and quantity.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.OrderDetailBean;

public class OrderDetailGoodsAdapter extends QuickAdapter<OrderDetailBean.ProductInfoBean> {

    public OrderDetailGoodsAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, OrderDetailBean.ProductInfoBean productInfoBean, int position) {
        // Each value is prefixed by string concatenation. For example, a productNum of 2 shows
        // "x2". If productSpec is null, the text reads "规格:null".
        helper.setImageUrl(R.id.iv_ProductImg, productInfoBean.productImgUrl)
                .setText(R.id.tv_ProductName, productInfoBean.productNotice)
                .setText(R.id.tv_ProductType, "规格:"+productInfoBean.productSpec)
                .setText(R.id.tv_ProductPrice, "￥"+productInfoBean.productAmount)
                .setText(R.id.tv_count, "x"+productInfoBean.productNum);

    }
}
