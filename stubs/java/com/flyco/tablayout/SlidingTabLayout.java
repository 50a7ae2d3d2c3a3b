// Stand-in for FlycoTabLayout's SlidingTabLayout (not served): a HorizontalScrollView with one TextView tab per page
// of a ViewPager (titles from the adapter's getPageTitle), an underline under the current tab; it follows the pager's
// page changes and a tab click turns the pager to that page. Optional XML attributes, looked up by name when the app
// declares them: tl_textSelectColor, tl_textUnselectColor, tl_indicator_color, tl_textsize, tl_tab_space_equal.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    /**
     * Unless the XML attributes say otherwise, the text is dark grey or light grey and the
     * underline is red here. The library's defaults are white text, translucent white unselected
     * text and a white indicator.
     */
    private int textSelectColor = Color.parseColor("#333333");
    private int textUnselectColor = Color.parseColor("#999999");
    private float textSizePx;
    private boolean tabSpaceEqual;

    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density + 0.5f);
        // Tabs always get 20dp padding on each side here. The library drops this padding to 0 when
        // tl_tab_space_equal is set.
        tabPadding = (int) (20 * density + 0.5f);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        indicatorPaint.setColor(Color.parseColor("#ff6b6b"));
        readAttributes(context, attrs);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Only these five attributes are read. Others the library honours, such as tl_tab_padding,
        // tl_indicator_height or tl_indicator_style, have no effect here.
        String[] names = {"tl_textSelectColor", "tl_textUnselectColor", "tl_indicator_color",
                "tl_textsize", "tl_tab_space_equal"};
        int[] ids = new int[names.length];
        int found = 0;
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            if (ids[i] != 0) {
                found++;
            }
        }
        if (found == 0) {
            return;
        }
        int[] sorted = new int[found];
        int n = 0;
        for (int id : ids) {
            if (id != 0) {
                sorted[n++] = id;
            }
        }
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            int idx;
            if ((idx = indexOf(sorted, ids[0])) >= 0) {
                textSelectColor = a.getColor(idx, textSelectColor);
            }
            if ((idx = indexOf(sorted, ids[1])) >= 0) {
                textUnselectColor = a.getColor(idx, textUnselectColor);
            }
            if ((idx = indexOf(sorted, ids[2])) >= 0) {
                indicatorPaint.setColor(a.getColor(idx, indicatorPaint.getColor()));
            }
            if ((idx = indexOf(sorted, ids[3])) >= 0) {
                textSizePx = a.getDimension(idx, textSizePx);
            }
            if ((idx = indexOf(sorted, ids[4])) >= 0) {
                tabSpaceEqual = a.getBoolean(idx, false);
            }
        } finally {
            a.recycle();
        }
    }

    private static int indexOf(int[] sorted, int id) {
        return id == 0 ? -1 : Arrays.binarySearch(sorted, id);
    }

    /** Makes one tab per page of the pager (which must already have its adapter) and follows its pages. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        currentTab = viewPager.getCurrentItem();
        buildTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Selects the tab and turns the pager to its page. */
    public void setCurrentTab(int tab) {
        currentTab = tab;
        if (viewPager != null) {
            viewPager.setCurrentItem(tab);
        }
        updateTabs();
    }

    private void buildTabs() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            LinearLayout.LayoutParams lp = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
        }
        scrollToCurrentTab();
        invalidate();
    }

    private void scrollToCurrentTab() {
        final View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(tab.getLeft() + tabPadding / 2f, bottom - indicatorHeight,
                tab.getRight() - tabPadding / 2f, bottom, indicatorPaint);
    }

    /**
     * The body is empty, so the underline jumps only when onPageSelected fires. The library
     * instead slides it along with the swipe offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
