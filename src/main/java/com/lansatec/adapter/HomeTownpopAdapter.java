package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.ClassifyBean;

public class HomeTownpopAdapter extends QuickAdapter<ClassifyBean> {
    private BackCall backCall;

    public HomeTownpopAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final ClassifyBean item, final int position) {
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }
}
