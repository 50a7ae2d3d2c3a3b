/*
 * Renders cart rows whose productState is "1", showing image, name, spec, price, quantity and a
 * check mark taken from item.isCheck. The minus, plus and select taps are reported to
 * ShopCarClickListener with only the row's adapter position. The listener is expected to change
 * the data and rebind the rows, because convert never modifies the item.
 */
package com.lansatec.adapter.delegate;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.multi.BaseItemViewDelegate;
import com.lansatec.R;
import com.lansatec.moudle.bean.ShopCarBean;

public class ShoppingCarOneDelegate implements BaseItemViewDelegate<ShopCarBean, BaseAdapterHelper> {
    /**
     * May be null. Every click handler checks it, so a null listener makes the buttons inert.
     */
    private ShopCarClickListener listener;
    private Context context;
    public ShoppingCarOneDelegate(Context context,ShopCarClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_shoping_car;
    }

    @Override
    public boolean isForViewType(ShopCarBean item, int position) {
        return "1".equals(item.productState);
    }

    @Override
    public void convert(BaseAdapterHelper helper, ShopCarBean item, final int position) {
        helper.setImageUrl(R.id.iv_ProductImg,item.productUrl)
                .setText(R.id.tv_ProductName,item.productNotice)
                .setText(R.id.tv_ProductType,"规格:"+item.dayanSpec)
                .setText(R.id.tv_commodity_price,"￥"+item.orderAmount)
                .setText(R.id.tv_count,item.shopNum)
                .setChecked(R.id.ck_check,item.isCheck);
        helper.setOnClickListener(R.id.ivSub, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( listener != null ){
                    listener.toMinusNum(position);
                }
            }
        });
        helper.setOnClickListener(R.id.ivAdd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( listener != null ){
                    listener.toAddNum(position);
                }

            }
        });
        helper.setOnClickListener(R.id.vr_canBuy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.setCheck(position);
                }
            }
        });


    }

    /**
     * Each callback receives the adapter position of the tapped row.
     */
    public interface ShopCarClickListener{
        void toAddNum(int position);
        void toMinusNum(int position);
        void setCheck(int position);
    }
}
