/*
 * Pairs a paged list of monthly reward groups with a list of sub-tasks. Each reward group has a
 * total, an isOpen flag and per-date rewards, and each sub-task has its total reward.
 */
package com.android.lulutong.responce;

import java.util.List;

public class TaskDetail_JiFenData {

    public BaseListData<MonthRewardDate> taskMonthRewardList;

    public List<JiFen_SubTaskInfo> taskList;

    public class MonthRewardDate {
        public boolean isOpen;

        public String date;

        public double totalReward;

        public List<MonthRewardDetail> monthRewardDetailList;
    }

    public class MonthRewardDetail {

        public String date;

        public double reward;

    }

    public class JiFen_SubTaskInfo {

        /**
         * Total reward is kept as a string, while taskId is an int.
         */
        public String taskTotalReward;

        public String taskName;

        public int taskId;

    }

}
