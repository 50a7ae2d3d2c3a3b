/*
 * Static helpers: a check for 11-digit numbers that start with 1, screen width and dp-to-pixel
 * conversion from the display metrics, and a formatter that turns a millisecond timestamp string
 * into a date.
 */
package com.lansatec.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tools {

    // 中国大陆手机号：1 开头的 11 位数字
    public static boolean validatePhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean checkPhoneNum(String phone) {
        return validatePhone(phone);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int DPtoPX(int dp, Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // 毫秒时间戳 -> yyyy-MM-dd，不是时间戳则原样返回
    public static String formatDate(String millis) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            // A null input also lands here, so null comes back as null.
            return millis;
        }
    }
}
