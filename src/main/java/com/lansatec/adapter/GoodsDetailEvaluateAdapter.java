/*
 * Binds one product review per list row: the reviewer's avatar and name, the review text and the
 * review picture, all taken from the EvaluateBean as they are.
 */
package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.EvaluateBean;

public class GoodsDetailEvaluateAdapter extends RecyclerAdapter<EvaluateBean> {

    public GoodsDetailEvaluateAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, EvaluateBean item, int position) {
        // The avatar URL goes to iv_pic and the review photo URL to riv_pic. Text fields are shown
        // as received, and null or empty values are not replaced with defaults.
        helper.setImageUrl(R.id.iv_pic, item.headPortraitUrl)
                .setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_content, item.discussWord)
                .setImageUrl(R.id.riv_pic, item.discussImageOrigin);
    }
}
