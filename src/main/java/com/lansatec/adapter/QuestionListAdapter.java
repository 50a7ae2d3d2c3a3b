/*
 * Shows each quick-query entry as a single line of questionContent text.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.QueryQuickBean;

public class QuestionListAdapter extends QuickAdapter<QueryQuickBean> {

    public QuestionListAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, QueryQuickBean item, int position) {
        // Only tv_content is bound, so the row layout shows nothing else from the bean.
        helper.setText(R.id.tv_content,item.questionContent );

    }
}
