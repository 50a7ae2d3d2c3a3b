// Stand-in for Android-PickerView (not served): the settings a builder collects and hands to its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";

    /** Shown centred as a dialog; otherwise as a full-width panel at the bottom. */
    public boolean isDialog;
    public boolean cancelable = true;
    /** Colour of the line between the title bar and the wheels; 0 for the default grey. */
    public int dividerColor;

    /** Which of year, month, day, hours, minutes, seconds a time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Labels after year, month, day, hours, minutes, seconds. */
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
