/*
 * Month of score entries grouped by day: each DayDetails holds a time and its CashDetails, and
 * each CashDetails names a product with a score and a remark.
 */
package com.android.lulutong.responce;

import java.util.List;

public class HomeMine_MyAsset_OfflineData {

    public String totalScore;

    public String month;

    public boolean isOpen;

    /**
     * Named detailsList here, unlike the dayDetailsList used by the sibling classes.
     */
    public List<DayDetails> detailsList;

    public class DayDetails {
        public String time;
        public List<CashDetails> cashDetails;

    }

    public class CashDetails {
        public String productName;
        public String score;
        public String remark;

    }

}
