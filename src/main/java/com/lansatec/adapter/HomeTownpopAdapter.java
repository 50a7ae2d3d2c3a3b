/*
 * Lists ClassifyBean categories in a QuickAdapter list by categoryName. A tap on a name reports
 * that row's position through the optional BackCall.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.ClassifyBean;

public class HomeTownpopAdapter extends QuickAdapter<ClassifyBean> {
    /**
     * Stays null until setBackCall is called, so taps do nothing before then.
     */
    private BackCall backCall;

    public HomeTownpopAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final ClassifyBean item, final int position) {
        // The first argument is always 0 here; the position tells the receiver which category was
        // tapped.
        helper.setText(R.id.tv_name, item.categoryName).setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) { if (backCall != null) backCall.backCall(0, position); }
        });
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }
}
