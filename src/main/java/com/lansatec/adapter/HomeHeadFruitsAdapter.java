/*
 * Shows featured products in the home header as image, title and price, and reports card taps to a
 * BackCall instead of navigating itself.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.ProductManageListBean;

public class HomeHeadFruitsAdapter extends RecyclerAdapter<ProductManageListBean> {
    private BackCall backCall;

    public HomeHeadFruitsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ProductManageListBean item, final int position) {
        helper.setImageUrl(R.id.iv_pic, item.photoUrl)
                .setText(R.id.tv_name, item.productNotice)
                .setText(R.id.tv_price, "￥" + item.orderAmount);

        helper.setOnClickListener(R.id.ll_goods, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backCall != null) {
                    // The callback gets the tapped view id and the adapter position, so one
                    // BackCall can tell this click apart from others. With no BackCall set, the
                    // tap is ignored.
                    backCall.backCall(R.id.ll_goods, position);
                }
            }
        });

    }

    /**
     * Can be set after binding, because the click handler reads the field at tap time.
     */
    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }
}
