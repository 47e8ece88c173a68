/*
 * Month summary with a score, an isOpen flag and per-day rows. Every count and score is a string,
 * so callers must parse them before doing arithmetic.
 */
package com.android.lulutong.responce;

import java.util.List;

public class HomeMine_MyAssetData {

    public String month;

    public String score;

    public boolean isOpen;

    public List<DayDetails> dayDetailsList;

    public class DayDetails {
        public String time;
        public String score;
        public String makeListCount;
        public String settlementCount;

    }

}
