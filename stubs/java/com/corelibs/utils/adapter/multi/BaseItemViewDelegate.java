// Stand-in for CoreLibs (not served): one view type of a RecyclerMultiAdapter: its layout, which items it takes, how it binds them.
package com.corelibs.utils.adapter.multi;

public interface BaseItemViewDelegate<T, H> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(H helper, T item, int position);
}
