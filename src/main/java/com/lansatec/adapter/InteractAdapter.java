package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.recycler.RecyclerMultiAdapter;
import com.lansatec.moudle.InteractBean;

/**
 * Multi-view-type RecyclerView adapter for InteractBean; it adds nothing to the base class.
 */
public class InteractAdapter extends RecyclerMultiAdapter<InteractBean> {

    public InteractAdapter(Context context) {
        super(context);
    }
}
