/*
 * Binds home-page product cards: image, title, price, an article-mention line and certification
 * badges. There are two tap targets: the mention line opens related articles for the product id,
 * and the rest of the card opens the product detail.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.ProductManageListBean;
import com.lansatec.view.home.GoodsDetailActivity;
import com.lansatec.view.home.RelatedArticlesActivity;

public class HomeGoodsAdapter extends RecyclerAdapter<ProductManageListBean> {
    public HomeGoodsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ProductManageListBean item, int position) {
        // The price gets the yuan sign. An articleNum of "0" gives an empty mention line, while
        // "5" gives "5篇文章提到".
        helper.setImageUrl(R.id.iv_pic, item.photoUrl)

                .setText(R.id.tv_name, item.productNotice)
                .setText(R.id.tv_price, "￥" + item.orderAmount)
                .setText(R.id.tv_article, "0".equals(item.articleNum) ? "" : item.articleNum + "篇文章提到")
        ;
        // Badges show only when the flag is exactly "1".
        helper.setVisible(R.id.iv_zhibao, "1".equals(item.isWarranty));
        helper.setVisible(R.id.iv_youji, "1".equals(item.isOrganic));
        helper.setVisible(R.id.iv_lvse, "1".equals(item.isGreenFood));
        helper.setVisible(R.id.iv_dibiao, "1".equals(item.isLandMarkProduct));

        // The listener is registered on the child tv_article so that taps on the mention line open
        // related articles instead of reaching the card's detail handler.
        helper.setOnClickListener(R.id.tv_article, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //到相关文章页面
                context.startActivity(RelatedArticlesActivity.getLaunchIntent(context, item.id));
            }
        });
        helper.setOnClickListener(R.id.ll_goods, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GoodsDetailActivity.getLaunchIntent(context, item.id));
            }
        });
    }
}
