/*
 * Checks DateUtil's month tests, date range check and formatters. Expected months are computed
 * from the current clock, so the results hold on any run date.
 */
package com.android.baselibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilTest {

    /**
     * Formats the month that lies monthsAgo months back as "yyyy-MM". Calendar carries over the
     * year: one month back from January gives December of the previous year.
     */
    private static String month(int monthsAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -monthsAgo);
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(c.getTime());
    }

    /** The rows that open by default: this month, else last month (months are "yyyy-MM"). */
    @Test
    public void monthChecks() {
        assertTrue(DateUtil.isCurrentMouth(month(0)));
        // A full "yyyy-MM-dd" date string in this month also counts as the current month.
        assertTrue(DateUtil.isCurrentMouth(DateUtil.DateToStr(Calendar.getInstance().getTime())));
        assertFalse(DateUtil.isCurrentMouth(month(1)));
        // Twelve months back has the same month number but an earlier year, so the year must be
        // compared too.
        assertFalse(DateUtil.isCurrentMouth(month(12)));
        assertTrue(DateUtil.isLastMouth(month(1)));
        assertFalse(DateUtil.isLastMouth(month(0)));
        // Thirteen months back has last month's number, but a year too early.
        assertFalse(DateUtil.isLastMouth(month(13)));
        // A null string or text that is not a date gives false instead of throwing.
        assertFalse(DateUtil.isCurrentMouth(null));
        assertFalse(DateUtil.isCurrentMouth("本月"));
    }

    /** A date range is refused only when the end falls before the start. */
    @Test
    public void checkTime() {
        assertTrue(DateUtil.checkTime("2024-03-01", "2024-03-02"));
        // Equal start and end dates are allowed.
        assertTrue(DateUtil.checkTime("2024-03-01", "2024-03-01"));
        assertFalse(DateUtil.checkTime("2024-03-02", "2024-03-01"));
        assertFalse(DateUtil.checkTime("2024-12-31", "2024-02-01"));
        // One side still unset (custom range after "全部数据", or no end yet).
        assertTrue(DateUtil.checkTime("", "2024-03-01"));
        assertTrue(DateUtil.checkTime("2024-03-01", null));
    }

    @Test
    public void formats() {
        Calendar c = Calendar.getInstance();
        // 23:59 on the date: only the date part is formatted, with no rollover into the next day.
        c.set(2024, Calendar.MARCH, 5, 23, 59, 0);
        assertEquals("2024-03-05", DateUtil.DateToStr(c.getTime()));
        assertEquals("2024-03-05", DateUtil.FullStrToSimpleStr("2024-03-05 12:30:00"));
        // Input in the first pattern gives "MM-dd".
        assertEquals("03-05", DateUtil.formatDateToMD("2024-03-05 12:30:00", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        // Input that fails the first pattern is tried with the second and gives the same result.
        assertEquals("03-05", DateUtil.formatDateToMD("2024-03-05 12:30", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        // Text that is no time is shown as it came.
        assertEquals("null", DateUtil.FullStrToSimpleStr("null"));
        assertEquals("刚刚", DateUtil.formatDateToMD("刚刚", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
    }
}
