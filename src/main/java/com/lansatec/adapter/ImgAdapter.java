package com.lansatec.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;

/**
 * Binds image URLs in a QuickAdapter list and sizes each picture by the size of the whole list:
 * 320 by 320 for a single image, 210 by 210 when there are several. The LayoutParams values are in
 * pixels, so the on-screen size changes with screen density.
 */
public class ImgAdapter extends QuickAdapter<String> {
    public ImgAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item, int position) {
        // Uses the count of the whole list, so every cell in a list of several images gets the
        // smaller size.
        int size = getCount();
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
        // Writes an error-level log entry on every bind.
        Log.e("TAG", "layoutParams:" + layoutParams.height + ",,,,," + layoutParams.width);
        helper.setImageUrl(R.id.iv_pic, item);
    }
}
