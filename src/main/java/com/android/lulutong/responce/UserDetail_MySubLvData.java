/*
 * Month count with an isOpen flag and per-day rows, each a count and a time, with every count held
 * as a string.
 */
package com.android.lulutong.responce;

import java.util.List;

public class UserDetail_MySubLvData {

    public String month;

    public String count;

    public boolean isOpen;

    public List<DayDetails> dayDetailsList;

    public class DayDetails {

        public String count;

        public String time;

    }

}
