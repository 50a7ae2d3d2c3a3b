// Stand-in for CoreLibs (not served): RecyclerView adapter whose items are laid out and bound by the first delegate that takes them.
package com.corelibs.utils.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.multi.BaseItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class RecyclerMultiAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    private final Context context;
    private final List<T> data = new ArrayList<>();
    /** The view type of an item is the index of its delegate here. */
    private final List<BaseItemViewDelegate<T, BaseAdapterHelper>> delegates = new ArrayList<>();

    public RecyclerMultiAdapter(Context context) {
        this.context = context;
    }

    public void addItemViewDelegate(BaseItemViewDelegate<T, BaseAdapterHelper> delegate) {
        delegates.add(delegate);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = data.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) return i;
        }
        throw new IllegalStateException("no item view delegate for item at position " + position + ": " + item);
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = delegates.get(viewType).getItemViewLayoutId();
        return new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        delegates.get(helper.getItemViewType()).convert(helper, data.get(position), position);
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

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
