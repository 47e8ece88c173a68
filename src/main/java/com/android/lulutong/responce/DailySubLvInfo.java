/*
 * Summary of total and effective counts for one time label, with an isOpen flag and a per-day
 * breakdown whose entries have the same shape.
 */
package com.android.lulutong.responce;

import java.util.List;

public class DailySubLvInfo {

    public int effectiveTotal;

    public int total;

    public String time;

    public boolean isOpen;

    public List<DayDetails> dayDetailsList;

    public class DayDetails {

        public int effectiveTotal;

        public int total;

        public String time;

    }

}
