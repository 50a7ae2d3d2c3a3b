/*
 * Recycler version of the article list: each row shows an article's picture, title and
 * description. Tapping tv_go opens the article detail screen directly instead of calling back to a
 * listener.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.ArticleBean;
import com.lansatec.view.home.AirtcleDetailActivity;

public class LoveFarmersMoreAdapter extends RecyclerAdapter<ArticleBean>{
    public LoveFarmersMoreAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
    @Override
    protected void convert(BaseAdapterHelper helper, final ArticleBean item, final int position) {
        helper.setImageUrl(R.id.iv_pic,item.articleImageUrl)
                .setText(R.id.tv_title,item.articleTitle)
                .setText(R.id.tv_desc,item.articleDesc);

        helper.setOnClickListener(R.id.tv_go, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the article id and its productId go into the launch intent, the same pair
                // NotificationAdapter passes for article messages.
                context.startActivity(AirtcleDetailActivity.getLaunchIntent(context,item.id,item.productId));
            }
        });
    }
}
