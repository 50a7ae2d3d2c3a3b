/*
 * Binds each ArticleBean to a row with title, discussion and praise counts, a source line, and an
 * image loaded with Glide. Tapping the row opens AirtcleDetailActivity for the article's id, with
 * an empty string as the second argument.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.corelibs.views.roundedimageview.RoundedImageView;
import com.lansatec.R;
import com.lansatec.moudle.bean.ArticleBean;
import com.lansatec.view.home.AirtcleDetailActivity;

public class HometownAirtcleAdapter extends RecyclerAdapter<ArticleBean> {
    public HometownAirtcleAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final ArticleBean item, int position) {
        helper.setText(R.id.tv_title, item.articleTitle)
                .setText(R.id.tv_mess, item.discussNum)
                .setText(R.id.tv_prise, item.praiseNum)
                .setText(R.id.tv_from, "来源:"+item.articleResource);
        RoundedImageView iv_pic = helper.getView(R.id.iv_pic);
        // Glide loads the image in the background and ties the request to the adapter's context.
        Glide.with(context).load(item.articleImageUrl).into(iv_pic);
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(AirtcleDetailActivity.getLaunchIntent(context, item.id,""));
            }
        });
    }
}
