/*
 * Fills one tracking-event row with its icon, the event text from acceptStation and its time from
 * acceptTime; LogisticAdapter creates one of these for each shipment's trace list.
 */
package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.TracesInfo;
import com.lansatec.moudle.bean.TracesInfo.Traces;

public class LogisticTraceAdapter extends QuickAdapter<TracesInfo.Traces>{
    public LogisticTraceAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Traces item, int position) {
        helper.setImageUrl(R.id.iv_pic,item.imgUrl)
                .setText(R.id.tv_content,item.acceptStation)
                .setText(R.id.tv_time,item.acceptTime);
    }
}
