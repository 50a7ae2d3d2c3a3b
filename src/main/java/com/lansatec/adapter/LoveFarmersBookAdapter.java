/*
 * Shows article rows with picture, title and description, and reports taps on the tv_go view to
 * whoever registered through setOnClickListener, passing only the row position.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.ArticleBean;

public class LoveFarmersBookAdapter extends QuickAdapter<ArticleBean> {
    /**
     * Optional; while it is unset, taps on tv_go do nothing.
     */
    private OnClickListener listener;
    public LoveFarmersBookAdapter(Context context, int layoutResId) {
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
                // The position is the one captured when the row was bound, so the receiver has to
                // look the article up in the same list this adapter holds.
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });

    }

    public interface OnClickListener{
        void onClick(int position);
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

}
