/*
 * Formats epoch milliseconds in the default time zone and locale.
 */
package com.raldeto.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {
    private DateUtil() {
    }

    /**
     * A new SimpleDateFormat per call, so concurrent callers share no formatter state.
     */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 1..12 */
    public static int getMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar.MONTH counts from 0, so January comes back as 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static String getYearMonth(long millis) {
        return format(millis, "yyyy年MM月");
    }
}
