/*
 * Reports facts about the month of the moment the object was created: formatted dates, the day
 * count, and the weekday of the first and last day.
 */
package com.lansatec.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 签到日历：当前月份的日期信息（星期从周日=1 到周六=7）
 */
public class CalenderUtils {
    /**
     * Captured once at construction, so a kept instance goes on answering for that day.
     */
    private final Calendar today = Calendar.getInstance();

    /** 如 2024年05月 */
    public String getYearAndMonth() {
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(today.getTime());
    }

    /** 如 2024-05-08 */
    public String getYearAndMonthAndDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(today.getTime());
    }

    /** 本月天数 */
    public int getCurrentMonthDay() {
        return today.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 本月1号是星期几 */
    public int getMonthFirstDayWeek() {
        // Works on a clone so that today itself is never moved.
        Calendar c = (Calendar) today.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** 本月最后一天是星期几 */
    public int getMonthBoomDayWeek() {
        Calendar c = (Calendar) today.clone();
        c.set(Calendar.DAY_OF_MONTH, getCurrentMonthDay());
        // Example: a 31-day month that starts on a Wednesday (4) ends on a Friday, so this returns
        // 6.
        return c.get(Calendar.DAY_OF_WEEK);
    }
}
