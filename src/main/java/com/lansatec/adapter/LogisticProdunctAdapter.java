/*
 * Fills one product row inside a shipment's product list; LogisticAdapter creates one of these
 * child adapters for each shipment it binds.
 */
package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.TracesInfo;
import com.lansatec.moudle.bean.TracesInfo.Product;

public class LogisticProdunctAdapter extends QuickAdapter<TracesInfo.Product>{
    public LogisticProdunctAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Product item, int position) {
        // The price is the yuan sign followed by productAmount as given, so 12.50 is shown as
        // ￥12.50.
        helper.setImageUrl(R.id.iv_product,item.productImgUrl)
                .setText(R.id.tv_name,item.productNotice)
                .setText(R.id.tv_guige,item.productSpec)
                .setText(R.id.tv_price,"￥" + item.productAmount);
    }
}
