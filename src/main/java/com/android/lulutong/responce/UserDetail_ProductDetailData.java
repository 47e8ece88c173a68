/*
 * Month score with per-day task lists. Each TaskList carries settlement counts, commission, task
 * id, name, order and settlement type.
 */
package com.android.lulutong.responce;

import java.util.List;

public class UserDetail_ProductDetailData {

    public String month;

    public String score;

    public boolean isOpen;

    public List<DayDetails> dayDetailsList;

    public class DayDetails {

        public String time;

        public List<TaskList> taskList;

    }

    public class TaskList {
        /**
         * Counts and order are ints and commission is a double, so these rows can be summed
         * without parsing, unlike the string score above.
         */
        public int totalSettlement;
        public int totalSettlementSuccess;
        public double totalCommission;
        public int taskId;
        public String taskName;
        public int taskOrder;
        public int taskSettlementType;
    }

}
