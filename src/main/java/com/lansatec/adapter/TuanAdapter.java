/*
 * Binds each TuanBean's title and content into two text views of the row layout given to the
 * constructor.
 */
package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.TuanBean;

/**
 * 拼团规则
 */
public class TuanAdapter extends QuickAdapter<TuanBean> {

    public TuanAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TuanBean item, int position) {
        // The setters chain on the helper, so further fields can be bound in the same expression.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content);
    }
}
