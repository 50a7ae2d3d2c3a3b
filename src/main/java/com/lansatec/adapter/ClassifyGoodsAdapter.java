/*
 * Fills product rows in a category list with image, title, sold count, price and an
 * article-mention line, toggles four badge icons from string flags, and opens either the product
 * detail screen or the related-articles screen for the product id, depending on which part of the
 * row is tapped.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.ClassifyTabChildBean;
import com.lansatec.view.home.GoodsDetailActivity;
import com.lansatec.view.home.RelatedArticlesActivity;

public class ClassifyGoodsAdapter extends QuickAdapter<ClassifyTabChildBean> {

    public ClassifyGoodsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final ClassifyTabChildBean item, int position) {
        helper.setImageUrl(R.id.iv_ProductImg,item.productImageUrl)
                .setText(R.id.tv_ProductName,item.productTitle)
                .setText(R.id.tv_PayCount,"已售:"+item.quantityCount)
                .setText(R.id.tv_Price,"￥"+item.productPrice)
                .setText(R.id.tv_Content,"0".equals(item.articleCount)?"":item.articleCount+"篇文章提到");
        // Each badge shows only when its flag equals the string "1"; null or any other value hides
        // it.
        helper.setVisible(R.id.iv_zhibao,"1".equals(item.warranty));
        helper.setVisible(R.id.iv_youji,"1".equals(item.organic));
        helper.setVisible(R.id.iv_lvse,"1".equals(item.greenFood));
        helper.setVisible(R.id.iv_dibiao,"1".equals(item.landmarkProduct));
        helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GoodsDetailActivity.getLaunchIntent(context,item.productId));
            }
        });
        // This listener on the article line takes the tap itself, so tapping that line opens the
        // articles screen instead of the detail screen bound to rl_item.
        helper.setOnClickListener(R.id.tv_Content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(RelatedArticlesActivity.getLaunchIntent(context,item.productId));
            }
        });
    }
}
