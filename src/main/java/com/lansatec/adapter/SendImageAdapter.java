/*
 * Shows a list of image URL strings, each with a delete icon that is always visible. A tap on the
 * icon reports the row position to the ImageListener set through setListener, and the tap does
 * nothing until a listener is set.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;

public class SendImageAdapter extends QuickAdapter<String>{

    public SendImageAdapter(Context context, int layoutResId) {
        super(context, layoutResId);

    }

    public int getCount() {
        return getData().size();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item, final int position) {
        helper.setImageUrl(R.id.iv_pic,item);
        helper.setVisible(R.id.iv_delete,true);
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured when the row was bound, so the index reported is the
                // one from this view's last bind.
                if(listener != null) {
                    listener.delete(position);
                }
            }
        });
    }


    private ImageListener listener;

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    public interface ImageListener {
        void delete(int position);
    }
}
