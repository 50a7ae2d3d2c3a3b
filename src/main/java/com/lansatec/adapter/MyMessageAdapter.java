/*
 * Fills message category rows with a local icon, a title and an unread count badge.
 */
package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.MyMessageBean;

public class MyMessageAdapter extends QuickAdapter<MyMessageBean>{
    public MyMessageAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MyMessageBean item, int position) {
        helper.setImageResource(R.id.riv_pic,item.resId)
                .setText(R.id.tv_title,item.messageTitle);

        String messageNum = item.messageNum;
        // The badge is hidden only when messageNum is exactly "0"; its text is set either way, so
        // a hidden badge still holds the value.
        helper.setVisible(R.id.tv_message,!"0".equals(messageNum));
        helper.setText(R.id.tv_message,messageNum);
    }
}
