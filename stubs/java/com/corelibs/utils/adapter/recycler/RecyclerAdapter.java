// Stand-in for CoreLibs (not served): RecyclerView adapter over a list, one layout, optional header views, bound in convert().
package com.corelibs.utils.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.corelibs.utils.adapter.BaseAdapterHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    private static final int TYPE_ITEM = 0;
    /** Header i has view type TYPE_HEADER_BASE + i. */
    private static final int TYPE_HEADER_BASE = 100000;

    protected final Context context;
    private final int layoutResId;
    private final List<T> data = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();

    public RecyclerAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /** @param position the adapter position: header views are counted before the items */
    protected abstract void convert(BaseAdapterHelper helper, T item, int position);

    /** Header views come before the items, in the order added. */
    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? TYPE_HEADER_BASE + position : TYPE_ITEM;
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER_BASE) {
            View header = headers.get(viewType - TYPE_HEADER_BASE);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseAdapterHelper(header);
        }
        return new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        if (position < headers.size()) return;
        int index = position - headers.size();
        convert(helper, data.get(index), position);
    }

    /** The live backing list; call notifyDataSetChanged() after changing it. */
    public List<T> getData() {
        return data;
    }

    public void replaceAll(List<T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
