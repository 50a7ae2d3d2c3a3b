/*
 * Binds each JoinHomeGoodsBean to a product row with a Glide-loaded photo, name, sales count,
 * price, and optional ratio and per-order lines. Tapping the row opens GoodsDetailActivity for the
 * product's id.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.JoinHomeGoodsBean;
import com.lansatec.view.home.GoodsDetailActivity;

public class JoinHomeAdapter extends RecyclerAdapter<JoinHomeGoodsBean> {
    public JoinHomeAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final JoinHomeGoodsBean item, int position) {
        ImageView iv_ProductImg = helper.getView(R.id.iv_ProductImg);
        // Glide loads the image in the background and ties the request to the adapter's context.
        Glide.with(context).load(item.photoUrl).into(iv_ProductImg);
        // TextUtils.isEmpty treats null and "" alike, so a missing dividedRatio or mentionable
        // gives a blank line instead of a bare prefix; a value such as "10%" is shown after its
        // prefix.
        helper.setText(R.id.tv_ProductName, item.productNotice)
                .setText(R.id.tv_PayCount, "已售" + item.saleVolumn)
                .setText(R.id.tv_Price, "￥" + item.orderAmount)
                .setText(R.id.tv_fencheng, TextUtils.isEmpty(item.dividedRatio) ? "" : "分成比例:" + item.dividedRatio)
                .setText(R.id.tv_keti, TextUtils.isEmpty(item.mentionable) ? "" : "每单可提:" + item.mentionable);
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        // The click listener is set straight on the looked-up layout, not through
        // helper.setOnClickListener.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GoodsDetailActivity.getLaunchIntent(context, item.id));
            }
        });
    }
}
