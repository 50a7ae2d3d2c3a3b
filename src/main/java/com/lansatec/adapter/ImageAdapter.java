package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.ImageBean;

/**
 * Binds ImageBean entries to picture cells with a delete icon. An entry whose id equals
 * R.mipmap.landupload acts as a placeholder with the upload image and no delete icon. Delete taps
 * report their position through the optional ImageListener.
 */
public class ImageAdapter extends QuickAdapter<ImageBean> {
    private ImageListener listener;

    public ImageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public int getCount() {
        // Caps the visible cells at 4. For example, 6 entries show only the first four, and
        // entries from index 4 on are never bound.
        int count = getData().size();
        if (count > 4)
            count = 4;
        return count;
    }
    @Override
    protected void convert(BaseAdapterHelper helper, ImageBean item, final int position) {
        // The placeholder is recognised by its id matching the drawable resource, not by its path.
        if (R.mipmap.landupload == item.id) {
            helper.setImageResource(R.id.iv_pic, R.mipmap.landupload);
            helper.setVisible(R.id.iv_delete, false);
        } else {
            helper.setImageUrl(R.id.iv_pic, item.path);
            helper.setVisible(R.id.iv_delete, true);
        }
        // The listener is attached even on the placeholder, but there its icon is hidden, so it
        // can't be tapped.
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delete(position);
                }
            }
        });
    }

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    public interface ImageListener {
        void delete(int position);
    }
}
