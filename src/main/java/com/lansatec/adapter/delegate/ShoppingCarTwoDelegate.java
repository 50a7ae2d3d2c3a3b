/*
 * Renders cart rows whose productState is "0", shown with image, name, spec and price but without
 * the quantity or selection controls of the purchasable rows. The only action is a delete button,
 * which reports the row's adapter position to ShopingCarListenerTwo.
 */
package com.lansatec.adapter.delegate;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.multi.BaseItemViewDelegate;
import com.lansatec.R;
import com.lansatec.moudle.bean.ShopCarBean;

/**
 * Describe：失效购物车Delegate
 */

public class ShoppingCarTwoDelegate implements BaseItemViewDelegate<ShopCarBean, BaseAdapterHelper> {
    private Context context;
    private ShopingCarListenerTwo listenerTwo;

    public ShoppingCarTwoDelegate(Context context, ShopingCarListenerTwo listenerTwo) {
        this.context = context;
        this.listenerTwo = listenerTwo;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_shoping_car_two;
    }

    @Override
    public boolean isForViewType(ShopCarBean item, int position) {
        return "0".equals(item.productState);
    }

    @Override
    public void convert(BaseAdapterHelper helper, ShopCarBean item, final int position) {
        helper.setImageUrl(R.id.iv_ProductImg_NoBuy, item.productUrl)
                .setText(R.id.tv_ProductName_NoBuy, item.productNotice)
                .setText(R.id.tv_ProductType_NoBuy, "规格:" + item.dayanSpec)
                .setText(R.id.tv_commodity_price_NoBuy, "￥" + item.orderAmount);
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so the constructor must be given a non-null
                // listener. position is the value captured at bind time.
                listenerTwo.delete(position);
            }
        });
    }

    /**
     * The implementer removes the row at the given position and refreshes the list. The delegate
     * itself holds no cart data.
     */
    public interface ShopingCarListenerTwo {
        void delete(int position);
    }

}
