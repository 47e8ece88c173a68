package com.android.baselibrary.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates are "yyyy-MM-dd", times "yyyy-MM-dd HH:mm:ss" and months "yyyy-MM".
 */
public class DateUtil {
    public static final String DATE = "yyyy-MM-dd";
    public static final String MONTH = "yyyy-MM";

    private static Date parse(String text, String format) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static String DateToStr(Date date) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /**
     * True when the end date is not before the start date. An empty or unreadable side has
     * nothing to compare with, so it passes.
     */
    public static boolean checkTime(String startTime, String endTime) {
        Date start = parse(startTime, DATE);
        Date end = parse(endTime, DATE);
        if (start == null || end == null) {
            return true;
        }
        return !end.before(start);
    }

    /**
     * True when month ("yyyy-MM", or a date or time in it) is this month.
     */
    public static boolean isCurrentMouth(String month) {
        return isMonthAgo(month, 0);
    }

    /**
     * True when month ("yyyy-MM", or a date or time in it) is last month.
     */
    public static boolean isLastMouth(String month) {
        return isMonthAgo(month, 1);
    }

    private static boolean isMonthAgo(String month, int ago) {
        Date date = parse(month, MONTH);
        if (date == null) {
            return false;
        }
        Calendar want = Calendar.getInstance();
        want.add(Calendar.MONTH, -ago);
        Calendar got = Calendar.getInstance();
        got.setTime(date);
        return got.get(Calendar.YEAR) == want.get(Calendar.YEAR) && got.get(Calendar.MONTH) == want.get(Calendar.MONTH);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd". Other text comes back as it is.
     */
    public static String FullStrToSimpleStr(String time) {
        Date date = parse(time, DATE);
        return date == null ? time : DateToStr(date);
    }

    /**
     * A time read with format1, or else format2, written as "MM-dd". Other text comes back
     * as it is.
     */
    public static String formatDateToMD(String time, String format1, String format2) {
        Date date = parse(time, format1);
        if (date == null) {
            date = parse(time, format2);
        }
        return date == null ? time : new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
    }
}
