/*
 * Checks each edit of an amount field against the text it would produce, and undoes edits that
 * break the money format or exceed the maximum.
 */
package com.lansatec.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 金额输入过滤：只允许数字和一个小数点、最多两位小数，且不超过最大金额（可提现金额）
 */
public class CashierInputFilter implements InputFilter {
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");
    private final Double maxValue;

    public CashierInputFilter(Double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the would-be text by putting the inserted span in place of the replaced range of
        // dest.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            // Clearing the field is always allowed.
            return null;
        }
        if (!MONEY.matcher(result).matches()) {
            // Returning the replaced original undoes the edit; e.g. typing 4 after "1.23" gives
            // "1.234", which is refused, and "05" and ".5" are refused as well.
            return dest.subSequence(dstart, dend);
        }
        // A null maximum means there is no cap.
        if (maxValue != null && new BigDecimal(result).compareTo(BigDecimal.valueOf(maxValue)) > 0) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
