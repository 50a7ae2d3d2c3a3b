/*
 * Lists a product's attributes as name/value rows, one GoodsAttributesBean per row.
 */
package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.GoodsAttributesBean;

public class GoodsParameterAdapter extends RecyclerAdapter<GoodsAttributesBean> {

    public GoodsParameterAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GoodsAttributesBean item, int position) {
        // The attribute value is written into the view with id tv_time, whatever that id suggests,
        // and it is shown as received.
        helper.setText(R.id.tv_title, item.attributesName)
                .setText(R.id.tv_time, item.attributesValue);
    }

}
