/*
 * Fills one product row of a list of order goods to review with the image, product description and
 * spec from an OrderEvaluateListBean.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.OrderEvaluateListBean;

public class OrderEvaluateListAdapter extends QuickAdapter<OrderEvaluateListBean> {


    public OrderEvaluateListAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, OrderEvaluateListBean item, int position) {
        // Only these three views are bound. The spec is shown as "规格:" followed by productSpec, so
        // a spec "M" shows "规格:M".
        helper.setImageUrl(R.id.iv_pic, item.productImgUrl)
                .setText(R.id.tv_name, item.productNotice)
                .setText(R.id.tv_guige,"规格:"+item.productSpec );

    }
}
