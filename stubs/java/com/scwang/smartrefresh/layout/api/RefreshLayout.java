// Stand-in for SmartRefreshLayout 1.x (not served): the refresh-layout interface handed to refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a running refresh: the header goes away and the content returns to its place. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more: the footer goes away and the content returns to its place. */
    RefreshLayout finishLoadMore();
}
