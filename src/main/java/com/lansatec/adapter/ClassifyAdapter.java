/*
 * Renders a list of region names and highlights one row, the one whose index equals the public
 * selectPosition field; callers set that field and refresh the list to move the highlight.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.ClassifyBean;

public class ClassifyAdapter extends QuickAdapter<ClassifyBean> {
    /**
     * Defaults to 0, so the first row is highlighted until the field is changed.
     */
    public int selectPosition;
    public ClassifyAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ClassifyBean mItem, int position) {
        helper.setText(R.id.tv_name,mItem.geographyName);
        if (position == selectPosition) {
            helper.setTextColor(R.id.tv_name,ContextCompat.getColor(context,R.color.white));
            helper.setBackgroundRes(R.id.tv_name,R.drawable.shape_orange_classify);

        }else{
            // Both text color and background are reset here because list rows are reused; without
            // this branch a recycled row could keep the highlight.
            helper.setTextColor(R.id.tv_name,ContextCompat.getColor(context,R.color.text_color_gray_55));
            helper.setBackgroundColor(R.id.tv_name,ContextCompat.getColor(context,R.color.white));

        }
    }
}
