package com.lansatec.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lansatec.R;
import com.lansatec.moudle.bean.ProductManageListBean;
import com.lansatec.view.home.GoodsDetailActivity;

import java.util.ArrayList;

/**
 * Product banner pager; each page is inflated when needed and removed when destroyed.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private ArrayList<ProductManageListBean> list;
    private Context context;

    public ImagePagerAdapter(Context context, ArrayList<ProductManageListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its inflated root view, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ProductManageListBean item = list.get(position);
        // Inflated without a parent; the view is attached by addView below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_view_pager_home, null);
        ImageView iv_pic = inflate.findViewById(R.id.iv_pic);
        TextView tv_price = inflate.findViewById(R.id.tv_price);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_detail = inflate.findViewById(R.id.tv_detail);
        TextView tv_old_price = inflate.findViewById(R.id.tv_old_price);
        Glide.with(context).load(item.photoUrl).into(iv_pic);
        tv_price.setText("￥" + item.orderAmount);
        tv_name.setText(item.productNotice);
        tv_old_price.setText(item.orderOriginalAmount);
        tv_detail.setText("");
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //放大价格的整数部分
        String text = tv_price.getText().toString();
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
        // Enlarges the digits between the currency sign and the decimal point. For "￥12.50" the
        // span is 1 to 3, covering "12". With no dot it runs to the end.
        int end = text.indexOf(".");
        if (end < 0) {
            end = text.length();
        }
        // AbsoluteSizeSpan(int) takes pixels, so 52 is a raw pixel size.
        spanBuilder.setSpan(new AbsoluteSizeSpan(52), text.indexOf("￥") + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price.setText(spanBuilder);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(GoodsDetailActivity.getLaunchIntent(context, item.id));
            }
        });
        // The same view must be added and returned, because isViewFromObject and destroyItem rely
        // on it.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View contentView = (View) object;
        container.removeView(contentView);
    }
}
