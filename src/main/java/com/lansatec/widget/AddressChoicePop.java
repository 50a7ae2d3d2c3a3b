/*
 * Bottom popup that leads the user through a two-level province-then-city choice in an
 * AddressSelector and reports the chosen names. setData loads the province list. Picking a
 * province records its index and swaps in that province's cities; picking a city looks up both
 * names by index, passes them to the ChoiceListener if one is set, and dismisses. Tab switches
 * reload that level's list from the same data, so provincePosition is the state the two listeners
 * share. Nothing can be picked until setData has been called.
 */
package com.lansatec.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansatec.R;
import com.lansatec.moudle.bean.City;
import com.lansatec.moudle.bean.Province;
import com.lansatec.widget.addresspicker.AddressSelector;
import com.lansatec.widget.addresspicker.CityInterface;
import com.lansatec.widget.addresspicker.OnItemClickListener;

import java.util.ArrayList;

public class AddressChoicePop extends PopupWindow {

    @Bind(R.id.address)
    AddressSelector addressSelector;
    private Context context;

    public interface ChoiceListener {
        void getData(String provinceName, String cityName);
    }

    /**
     * Starts at 0, so opening the city tab before any province is picked lists the first
     * province's cities.
     */
    private int provincePosition = 0;
    private int cityPosition = 0;

    private ChoiceListener choiceListener;

    public AddressChoicePop(Context context) {
        super(context);
        this.context = context;
        final View inflate = View.inflate(this.context, R.layout.pop_address_choice, null);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        inflate.measure(0, 0);
        // Touches outside neither dismiss the popup nor take focus from the screen behind it. It
        // closes on a city pick or on an explicit dismiss call.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initaddress();
    }

    private void initaddress() {
        // Two tabs, matching the cases 0 and 1 handled in setData.
        addressSelector.setTabAmount(2);
    }


    public void showAtLocation(View v) {
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setData(final ArrayList<Province> data) {
        addressSelector.setCities(data);
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition, int position) {
                switch (tabPosition) {
                    case 0:
                        provincePosition = position;
                        // Example: picking the province at index 2 sets provincePosition to 2 and
                        // lists data[2].children.
                        ArrayList<City> children = data.get(position).children;
                        addressSelector.setCities(children);
                        break;
                    case 1:
                        cityPosition = position;
                        String provinceStr = data.get(AddressChoicePop.this.provincePosition).getCityName();
                        // The city is looked up from data by index, using the recorded province,
                        // rather than taken from the city argument.
                        City selectedCity = data.get(AddressChoicePop.this.provincePosition).children.get(position);

                        String cityName = selectedCity.getCityName();
                        if (choiceListener != null) {
                            choiceListener.getData(provinceStr, cityName);
                        }
                        dismiss();
                        break;
                }
            }
        });
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Switching tabs reloads that level: the full province list, or the cities of the
                // province picked last.
                switch (tab.getIndex()) {
                    case 0:
                        selector.setCities(data);
                        break;
                    case 1:
                        ArrayList<City> children = data.get(AddressChoicePop.this.provincePosition).children;
                        selector.setCities(children);
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });
    }

    public void setChoiceListener(ChoiceListener listener) {
        this.choiceListener = listener;
    }
}
