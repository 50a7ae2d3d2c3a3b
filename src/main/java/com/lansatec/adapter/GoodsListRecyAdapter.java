/*
 * Shows each product in a goods list as a card with image, title, price, an article-mention count
 * and one badge per certification flag. Tapping the card opens the product detail screen for that
 * product's id.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.GoodsBean;
import com.lansatec.view.home.GoodsDetailActivity;

public class GoodsListRecyAdapter extends RecyclerAdapter<GoodsBean> {
    public GoodsListRecyAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GoodsBean item, int position) {
        // The price gets a yuan-sign prefix. An articleNum of "0" blanks the mention line; any
        // other value, e.g. "3", becomes "3篇文章提到" (mentioned in 3 articles).
        helper.setImageUrl(R.id.iv_showDtImg, item.photoUrl)
                .setText(R.id.tv_showProName, item.productNotice)
                .setText(R.id.tv_show_Money, "￥" + item.orderAmount)
                .setText(R.id.tv_show_TextCount, "0".equals(item.articleNum) ? "" : item.articleNum + "篇文章提到");
        // Each badge shows only when its flag is exactly the string "1"; any other value,
        // including null, hides it.
        helper.setVisible(R.id.iv_zhibao, "1".equals(item.isWarranty));
        helper.setVisible(R.id.iv_youji, "1".equals(item.isOrganic));
        helper.setVisible(R.id.iv_lvse, "1".equals(item.isGreenFood));
        helper.setVisible(R.id.iv_dibiao, "1".equals(item.isLandMarkProduct));
        helper.setOnClickListener(R.id.rl_goods, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GoodsDetailActivity.getLaunchIntent(context, item.id));
            }
        });
    }

}
