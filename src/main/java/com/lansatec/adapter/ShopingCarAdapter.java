/*
 * Shopping-cart list adapter over ShopCarBean items; it adds no behaviour of its own to the
 * multi-type recycler base.
 */
package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.recycler.RecyclerMultiAdapter;
import com.lansatec.moudle.bean.ShopCarBean;

//购物车
public class ShopingCarAdapter extends RecyclerMultiAdapter<ShopCarBean> {

    public ShopingCarAdapter(Context context) {
        super(context);
    }

}
