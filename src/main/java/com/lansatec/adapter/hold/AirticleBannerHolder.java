/*
 * Builds one banner page for an ArticleBean. createView inflates banner_item and keeps its image
 * and text views in fields, then onBind loads the article image with Glide and sets the title
 * text, so onBind works only after createView has run on the same instance.
 */
package com.lansatec.adapter.hold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.corelibs.views.roundedimageview.RoundedImageView;
import com.lansatec.R;
import com.lansatec.moudle.bean.ArticleBean;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class AirticleBannerHolder implements MZViewHolder<ArticleBean> {
    private RoundedImageView imageView;
    private TextView tv_content;

    /**
     * Inflating with a null parent means layout attributes on the banner_item root are not applied
     * to the returned view.
     */
    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        imageView = (RoundedImageView) view.findViewById(R.id.iv);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        return view;
    }

    @Override
    public void onBind(Context context, int position, ArticleBean data) {
        // 数据绑定
        Glide.with(context).load(data.articleImageUrl).into(imageView);
        tv_content.setText(data.articleTitle);
    }
}
