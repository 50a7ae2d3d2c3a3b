/*
 * Lets the user pick an address level by level: a row of tabs, one per level, sits above a list of
 * entries for the current level. Picking an item writes its name into the current tab, moves on to
 * the next tab if there is one, and reports the pick. Tapping an earlier tab returns to it and
 * hides the later tabs. The list contents change only through setCities.
 */
package com.lansatec.widget.addresspicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区逐级选择器：上方一排标签（每级一个），下方为当前级的列表
 */
public class AddressSelector extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }

    public static class Tab extends TextView {
        /**
         * Fixed at creation and equal to the tab's position in tabs; clicks and select compare it
         * with current.
         */
        private final int index;

        Tab(Context context, int index) {
            super(context);
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    private final LinearLayout tabLayout;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * Entries of the level now listed; setCities replaces them wholesale.
     */
    private final List<CityInterface> cities = new ArrayList<>();
    private final BaseAdapter adapter;
    /**
     * Index of the highlighted tab: the level whose list is shown and whose tab receives the next
     * picked name.
     */
    private int current;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ListView listView = new ListView(context);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return cities.size();
            }

            @Override
            public Object getItem(int position) {
                return cities.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reused rows are cast to TextView, which holds because getView only ever returns
                // views made by newText.
                TextView textView = convertView != null ? (TextView) convertView : newText();
                textView.setText(cities.get(position).getCityName());
                return textView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityInterface city = cities.get(position);
                // current is copied before select moves it, so the listener gets the level where
                // the pick was made, not the next one.
                int tabPosition = current;
                tabs.get(tabPosition).setText(city.getCityName());
                // e.g. with three levels, a pick on tab 0 names tab 0, shows tab 1 as 请选择 and
                // highlights it, and keeps tab 2 hidden; a pick on the last tab only renames it,
                // and current stays put.
                if (tabPosition < tabs.size() - 1) select(tabPosition + 1, "请选择");
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(AddressSelector.this, city, tabPosition, position);
                }
            }
        });
        // The list has a fixed height of 300dp, converted to pixels with the screen density.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (300 * getResources().getDisplayMetrics().density)));
        // Three levels by default; a later call to setTabAmount rebuilds the tabs.
        setTabAmount(3);
    }

    private TextView newText() {
        TextView textView = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.DKGRAY);
        return textView;
    }

    /** 级数（2：省市，3：省市区） */
    public void setTabAmount(int amount) {
        // Rebuilding discards the old tabs and their names and starts again at level 0; amount
        // must be at least 1, since tab 0 is then selected.
        tabLayout.removeAllViews();
        tabs.clear();
        for (int i = 0; i < amount; i++) {
            final Tab tab = new Tab(getContext(), i);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, padding, padding, padding);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the highlighted tab only reports a reselect; any other visible tab
                    // becomes current.
                    if (tab.getIndex() == current) {
                        if (onTabSelectedListener != null) onTabSelectedListener.onTabReselected(AddressSelector.this, tab);
                    } else {
                        // Passing null keeps the tab's text, so a level you return to still shows
                        // the name picked earlier.
                        select(tab.getIndex(), null);
                        if (onTabSelectedListener != null) onTabSelectedListener.onTabSelected(AddressSelector.this, tab);
                    }
                }
            });
            tabs.add(tab);
            tabLayout.addView(tab);
        }
        select(0, "请选择");
    }

    /** 选中某一级：其后的各级隐藏 */
    private void select(int index, String text) {
        current = index;
        for (Tab tab : tabs) {
            // Later tabs are hidden but keep their text until a pick reaches them again and writes
            // the placeholder.
            tab.setVisibility(tab.getIndex() <= index ? VISIBLE : GONE);
            // The current tab is drawn in the accent colour and all the others in dark grey.
            tab.setTextColor(tab.getIndex() == index ? Color.parseColor("#ff6b6b") : Color.DKGRAY);
        }
        if (text != null) tabs.get(index).setText(text);
    }

    public void setCities(ArrayList<? extends CityInterface> cities) {
        this.cities.clear();
        if (cities != null) this.cities.addAll(cities);
        // notifyDataSetChanged redraws the list; the tabs and the current level are left as they
        // are.
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }
}
