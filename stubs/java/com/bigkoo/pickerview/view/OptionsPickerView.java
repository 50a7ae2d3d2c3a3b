// Stand-in for Android-PickerView (not served): up to three linked NumberPicker wheels (the second lists the entries
// for the first's choice, the third for the first two), labelled with getPickerViewText() of IPickerViewData items or
// toString() of others; submit calls the OnOptionsSelectListener with the three chosen indices.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** Sets the three linked lists of options (the second and third may be null). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheel1 != null) {
            refresh(0, 0, 0);
        }
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(options.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = wheel(row);
        wheel2 = wheel(row);
        wheel3 = wheel(row);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Here, changing the first wheel resets the second and third wheels to their first
                // entries. By default the library instead keeps their previous indices, clamped to
                // the new lists.
                refresh(newVal, 0, 0);
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh(wheel1.getValue(), newVal, 0);
            }
        });
        refresh(0, 0, 0);
        return row;
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker picker = new NumberPicker(options.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void refresh(int index1, int index2, int index3) {
        index1 = fill(wheel1, options1Items, index1);
        List<T> second = options2Items == null || index1 >= options2Items.size() ? null : options2Items.get(index1);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        index2 = fill(wheel2, second, index2);
        List<List<T>> thirdGroup =
                options3Items == null || index1 >= options3Items.size() ? null : options3Items.get(index1);
        List<T> third = thirdGroup == null || index2 >= thirdGroup.size() ? null : thirdGroup.get(index2);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fill(wheel3, third, index3);
    }

    /** Shows the items on the wheel, selects index (clamped) and returns the selected index. */
    private int fill(NumberPicker wheel, List<T> items, int index) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, count)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = label(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        int selected = Math.max(0, Math.min(index, labels.length - 1));
        wheel.setValue(selected);
        return selected;
    }

    private static String label(Object item) {
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0,
                    wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0, v);
        }
    }
}
