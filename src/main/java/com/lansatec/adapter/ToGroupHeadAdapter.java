/*
 * Binds group member avatars from GroupDetailBean.PortraitUrl items into a recycler row, loading
 * each portrait and showing a head label on the group head.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.GroupDetailBean;

public class ToGroupHeadAdapter extends RecyclerAdapter<GroupDetailBean.PortraitUrl>{

    public ToGroupHeadAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GroupDetailBean.PortraitUrl item, int position) {
        helper.setImageUrl(R.id.iv_head,item.portraitUrl);

        TextView tv_head = helper.getView(R.id.tv_head);
        // The label shows only when groupHead equals "0". INVISIBLE rather than GONE keeps its
        // space, so every avatar cell has the same layout.
        tv_head.setVisibility( "0".equals(item.groupHead) ? View.VISIBLE : View.INVISIBLE);
    }
}
