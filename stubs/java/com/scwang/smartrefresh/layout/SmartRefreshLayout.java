// Stand-in for SmartRefreshLayout 1.x (not served): a container around one content view; pulling the content down
// past the header height (while it cannot scroll further up) starts a refresh, pulling it up past the footer height
// (while it cannot scroll further down, load-more enabled) starts a load-more; the listeners are called with this layout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final TextView header;
    private final TextView footer;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean loadMoreSetManually;

    private int state = IDLE;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the superclass sees attrs here, so no srl* layout attribute such as
        // srlEnableLoadMore or srlEnableRefresh is read, whereas the library's constructor reads
        // them from the XML.
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeIndicator(context, headerHeight, Gravity.TOP);
        footer = makeIndicator(context, footerHeight, Gravity.BOTTOM);
        // added first, so the content (added later, by XML or addView) is drawn over them
        addView(header);
        addView(footer);
    }

    private static TextView makeIndicator(Context context, int height, int gravity) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.GRAY);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, gravity));
        tv.setVisibility(INVISIBLE);
        return tv;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** Load-more is on once a load-more listener is set, unless turned off here. */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSetManually = true;
        if (!enabled && (state == PULL_UP || state == LOADING)) {
            reset();
        }
        return this;
    }

    /** Starts a refresh as if the user had pulled the content down; false if a refresh or load-more is running. */
    public boolean autoRefresh() {
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Starts a load-more as if the user had pulled the content up; false if disabled or already busy. */
    public boolean autoLoadMore() {
        if (state == REFRESHING || state == LOADING || !isLoadMoreEnabled()) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The reset happens at once with no animation; the library's finishRefresh instead lets
        // the header show its finished state and animates the content back after a short delay.
        if (state == REFRESHING || state == PULL_DOWN) {
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // This is likewise immediate here, while the library animates the footer closed after a
        // short delay.
        if (state == LOADING || state == PULL_UP) {
            reset();
        }
        return this;
    }

    private boolean isLoadMoreEnabled() {
        return loadMoreSetManually ? enableLoadMore : loadMoreListener != null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void startRefresh() {
        state = REFRESHING;
        footer.setVisibility(INVISIBLE);
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        offsetContent(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        header.setVisibility(INVISIBLE);
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        offsetContent(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void reset() {
        state = IDLE;
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
        offsetContent(0);
    }

    private void offsetContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    /** Which pull (if any) a vertical move of dy from the touch-down point starts. */
    private int pullFor(float dy) {
        View content = content();
        if (content == null || state != IDLE) {
            return IDLE;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            return PULL_DOWN;
        }
        if (dy < -touchSlop && isLoadMoreEnabled() && !content.canScrollVertically(1)) {
            return PULL_UP;
        }
        return IDLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                int pull = pullFor(ev.getY() - downY);
                if (pull != IDLE) {
                    state = pull;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    state = pullFor(dy);
                }
                if (state == PULL_DOWN) {
                    float offset = Math.max(0, (dy - touchSlop) / 2);
                    header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
                    header.setVisibility(VISIBLE);
                    offsetContent(offset);
                } else if (state == PULL_UP) {
                    float offset = Math.min(0, (dy + touchSlop) / 2);
                    footer.setText(-offset >= footerHeight ? "释放立即加载" : "上拉加载更多");
                    footer.setVisibility(VISIBLE);
                    offsetContent(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == PULL_DOWN) {
                    if (released && (dy - touchSlop) / 2 >= headerHeight) {
                        startRefresh();
                    } else {
                        reset();
                    }
                } else if (state == PULL_UP) {
                    if (released && -(dy + touchSlop) / 2 >= footerHeight) {
                        startLoadMore();
                    } else {
                        reset();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
