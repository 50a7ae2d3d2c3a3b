/*
 * Lists related articles with title, comment and praise counts, source and a Glide-loaded image. A
 * tap on a row opens the article's detail screen.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.bumptech.glide.Glide;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.corelibs.views.roundedimageview.RoundedImageView;
import com.lansatec.R;
import com.lansatec.moudle.bean.RelatedArticlesBean;
import com.lansatec.view.home.AirtcleDetailActivity;

public class RelatedArticleAdapter extends RecyclerAdapter<RelatedArticlesBean> {
    public RelatedArticleAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final RelatedArticlesBean item, int position) {
        helper.setText(R.id.tv_title, item.articleTitle)
                .setText(R.id.tv_mess, item.discussNum)
                .setText(R.id.tv_prise,item.praiseNum )
                .setText(R.id.tv_from,"来源:"+item.articleResource );
        RoundedImageView iv_pic = helper.getView(R.id.iv_pic);
        // Glide loads the image URL directly into the rounded image view on each bind, replacing
        // whatever the recycled view showed.
        Glide.with(context).load(item.articleImageUrl).into(iv_pic);
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is captured as a final parameter, so the intent carries the id and
                // productId of the article bound to this row. The inherited context starts the
                // activity.
                context.startActivity(AirtcleDetailActivity.getLaunchIntent(context,item.id,item.productId));
            }
        });
    }
}
