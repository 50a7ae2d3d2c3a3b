/*
 * Supplies banner pages for Banner items in the MZBanner pager. createView inflates
 * banner_home_item and stores its image view, and onBind has Glide load the item's photoUrlFirst
 * into that view asynchronously; the stored field links the two calls, so createView must run
 * first.
 */
package com.lansatec.adapter.hold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.corelibs.views.roundedimageview.RoundedImageView;
import com.lansatec.R;
import com.lansatec.moudle.bean.Banner;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class BannerViewHolder implements MZViewHolder<Banner> {
    private RoundedImageView imageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.banner_home_item, null);
        imageView = (RoundedImageView) view.findViewById(R.id.iv);
        return view;
    }

    @Override
    public void onBind(Context context, int position, Banner data) {
        // 数据绑定
        Glide.with(context).load(data.photoUrlFirst).into(imageView);
    }
}
