/*
 * Binds product cards for a product list: picture, name, sales count, price, a line about articles
 * that mention the product, and four badge icons. Tapping a card opens the product detail screen
 * with the product id.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.LoveFarmersBean;
import com.lansatec.view.home.GoodsDetailActivity;

public class LoveFarmersGoodsAdapter extends QuickAdapter<LoveFarmersBean.ProductBean> {
    public LoveFarmersGoodsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final LoveFarmersBean.ProductBean item, int position) {
        // When articleNum is "0" the article line is blank; otherwise, for example with "3", it
        // reads "3篇文章提到" (mentioned in 3 articles).
        helper.setImageUrl(R.id.iv_ProductImg, item.photoUrl)//商品图片
                .setText(R.id.tv_ProductName,item.productNotice)//商品名称
                .setText(R.id.tv_PayCount,"已售:" + item.saleVolumn)
                .setText(R.id.tv_Price,"￥" + item.orderAmount)
                .setText(R.id.tv_Content,"0".equals(item.articleNum)?"":item.articleNum+"篇文章提到");
        // Each badge shows only when its flag is exactly the string "1"; any other value, null
        // included, hides it.
        helper.setVisible(R.id.iv_zhibao,"1".equals(item.isWarranty));
        helper.setVisible(R.id.iv_youji,"1".equals(item.isOrganic));
        helper.setVisible(R.id.iv_lvse,"1".equals(item.isGreenFood));
        helper.setVisible(R.id.iv_dibiao,"1".equals(item.isLandMarkProduct));

        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GoodsDetailActivity.getLaunchIntent(context,item.id));
            }
        });

    }
}
