/*
 * Binds FansBean rows with the same avatar, name, personality text and concernStatus-driven follow
 * label as HomePagerFensiAdapter, but the avatar has no click action. Button taps report the row
 * position through the optional OnClickListener, which does nothing until setListener supplies it.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.FansBean;

public class HomePagerGuanzhuAdapter extends RecyclerAdapter<FansBean> {
    private OnClickListener listener;

    public HomePagerGuanzhuAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final FansBean item, final int position) {
        helper.setImageUrl(R.id.riv_head, item.portraitUrl)
                .setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_content, item.personalityName)
                .setText(R.id.tv_attention, "0".equals(item.concernStatus) ? "关注" : "已关注");
        helper.setOnClickListener(R.id.tv_attention, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time.
                if (listener != null) {
                    //关注  取消关注
                    listener.attention(position);
                }
            }
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void attention(int position);
    }
}
