package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.InvitationBean;

/**
 * Binds each InvitationBean to a row with avatar, user name and creation time. It sets no click
 * handling.
 */
public class InvitationAdapter extends RecyclerAdapter<InvitationBean> {
    public InvitationAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, InvitationBean item, int position) {
        helper.setImageUrl(R.id.iv_head,item.headPortraitUrl)
                .setText(R.id.tv_name,item.userName)
                .setText(R.id.tv_time,item.createTime);
    }
}
