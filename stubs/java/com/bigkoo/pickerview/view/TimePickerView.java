// Stand-in for Android-PickerView (not served): NumberPicker wheels for the fields chosen by setType (year, month,
// day, hours, minutes, seconds), each followed by its label; year/month/day stay within the range date and the
// month's length; submit calls the OnTimeSelectListener with the chosen Date (hidden fields keep the shown date's).
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private Calendar start;
    private Calendar end;
    private Calendar shown;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createContent() {
        start = copyOr(options.startDate, 1900, Calendar.JANUARY, 1);
        end = copyOr(options.endDate, 2100, Calendar.DECEMBER, 31);
        shown = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        shown.getTimeInMillis();
        if (shown.before(start)) {
            shown = (Calendar) start.clone();
        } else if (shown.after(end)) {
            shown = (Calendar) end.clone();
        }

        LinearLayout row = new LinearLayout(options.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener(onChange);
            wheels[i] = wheel;
            boolean visible = options.type == null || i >= options.type.length || options.type[i];
            // A missing label shows as empty text here, whereas the library falls back to its own
            // year, month, day, hour, minute and second strings.
            String text = options.labels != null && i < options.labels.length ? options.labels[i] : "";
            TextView label = new TextView(options.context);
            label.setText(text == null ? "" : text);
            label.setPadding(dp(2), 0, dp(8), 0);
            wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
            label.setVisibility(visible ? View.VISIBLE : View.GONE);
            row.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setRange(wheels[0], start.get(Calendar.YEAR), end.get(Calendar.YEAR), shown.get(Calendar.YEAR));
        setRange(wheels[1], 1, 12, shown.get(Calendar.MONTH) + 1);
        setRange(wheels[2], 1, 31, shown.get(Calendar.DAY_OF_MONTH));
        setRange(wheels[3], 0, 23, shown.get(Calendar.HOUR_OF_DAY));
        setRange(wheels[4], 0, 59, shown.get(Calendar.MINUTE));
        setRange(wheels[5], 0, 59, shown.get(Calendar.SECOND));
        updateRanges();
        return row;
    }

    private static Calendar copyOr(Calendar given, int year, int month, int day) {
        Calendar c;
        if (given != null) {
            c = (Calendar) given.clone();
        } else {
            c = Calendar.getInstance();
            c.set(year, month, day);
        }
        c.getTimeInMillis(); // normalises lenient values such as month 12
        return c;
    }

    /** Keeps month and day within the range dates and the month's length. */
    private void updateRanges() {
        int year = wheels[0].getValue();
        boolean firstYear = year == start.get(Calendar.YEAR);
        boolean lastYear = year == end.get(Calendar.YEAR);
        int minMonth = firstYear ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = lastYear ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(wheels[1], minMonth, maxMonth, wheels[1].getValue());
        int month = wheels[1].getValue();

        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = firstYear && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (lastYear && month == end.get(Calendar.MONTH) + 1) {
            maxDay = Math.min(maxDay, end.get(Calendar.DAY_OF_MONTH));
        }
        setRange(wheels[2], minDay, maxDay, wheels[2].getValue());
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar picked = (Calendar) shown.clone();
        picked.set(Calendar.DAY_OF_MONTH, 1); // so that setting a shorter month does not roll over
        for (int i = 0; i < 6; i++) {
            if (wheels[i].getVisibility() == View.VISIBLE) {
                int value = wheels[i].getValue();
                picked.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
            }
        }
        if (wheels[2].getVisibility() != View.VISIBLE) {
            picked.set(Calendar.DAY_OF_MONTH,
                    Math.min(shown.get(Calendar.DAY_OF_MONTH), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        options.timeSelectListener.onTimeSelect(picked.getTime(), v);
    }
}
