/*
 * Monthly commission summary nested three levels deep: the month total, then per-day entries, then
 * each day's task figures with settlement counts and commission.
 */
package com.android.lulutong.responce;

import java.util.List;

public class Data_MonthData {

    public String month;

    public double totalCommission;

    public boolean isOpen;

    public List<DaySettlementDataList> daySettlementDataList;

    public class DaySettlementDataList {

        public String day;

        public List<TaskData> taskData;

    }

    /**
     * Declared at the outer level rather than inside DaySettlementDataList, though only that class
     * refers to it.
     */
    public class TaskData {

        public int totalSettlement;
        public int totalSettlementSuccess;
        public double totalCommission;

    }

}
