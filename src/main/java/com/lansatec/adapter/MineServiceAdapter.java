/*
 * Fills service rows with a local icon resource, a title and an optional count badge.
 */
package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.MineServiceBean;

public class MineServiceAdapter extends QuickAdapter<MineServiceBean>{
    public MineServiceAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MineServiceBean item, int position) {
        helper.setImageResource(R.id.iv_pic,item.resId)
                .setText(R.id.tv_title,item.title);

        // The badge appears only on the first row and only when num is not "0". A num of "3" at
        // position 0 shows 3, while the same value at position 2 stays hidden.
        if ("0".equals(item.num)) {
            helper.setVisible(R.id.tv_message,false);
        }else{
            helper.setText(R.id.tv_message,item.num);
            helper.setVisible(R.id.tv_message,position == 0);
        }
    }
}
