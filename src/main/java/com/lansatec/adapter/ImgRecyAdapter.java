package com.lansatec.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;

/**
 * Binds image URLs in a RecyclerView and sizes each picture by the total number of images: 320 by
 * 320 pixels when there is exactly one, 210 by 210 otherwise. Taps on a picture's container report
 * its position through the optional OnItemClickListener; HomePagerChildAdapter uses this to open a
 * post's detail.
 */
public class ImgRecyAdapter extends RecyclerAdapter<String> {
    /**
     * Stays null until setListener is called, so taps do nothing before then.
     */
    private OnItemClickListener listener;

    public ImgRecyAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item, final int position) {
        // Reads the full data size, so for example two images both get 210 pixels, and a single
        // image gets 320.
        int size = getData().size();
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ViewGroup.LayoutParams layoutParams = iv_pic.getLayoutParams();
        if (size == 1) {
            layoutParams.height = 320;
            layoutParams.width = 320;
            iv_pic.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = 210;
            layoutParams.width = 210;
            iv_pic.setLayoutParams(layoutParams);
        }

        Log.e("TAG", "layoutParams:" + layoutParams.height + ",,,,," + layoutParams.width);
        helper.setImageUrl(R.id.iv_pic, item);
        // The click target is the ll_pic container, not the ImageView itself.
        helper.setOnClickListener(R.id.ll_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
