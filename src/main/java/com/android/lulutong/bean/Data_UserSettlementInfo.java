/*
 * Settlement summary for one user: totals of commission, settlements and successful settlements,
 * plus a per-task breakdown in TaskList entries. The nested TaskList class is static and also
 * implements Serializable, so it can be created without an enclosing instance.
 */
package com.android.lulutong.bean;

import java.io.Serializable;
import java.util.List;

public class Data_UserSettlementInfo implements Serializable{
    public List<TaskList> taskList;
    public int userId;// "<Integer>": 15,
    public String headImageUrl;// "<String>": "<String>",
    public String remark;
    public String userName;
    public String phone;
    public double totalCommission;// "<Double>": 135.2,
    public int score;// "<Integer>": 52,
    public int totalSettlement;// "<Integer>": 11,
    public int totalSettlementSuccess;// "<Integer>": 2
    public int makeListType;// "是否是制表人 1是 0不是",
    public int type;// "<Integer>": 2
    /**
     * isSelect has no sample value beside it and starts as false.
     */
    public boolean isSelect;

    public static class TaskList implements Serializable{
        public String taskName;// "<String>": "02级马头",
        public int taskSettlementType;// "<Integer>": 3,
        public int taskOrder;// "<Integer>": 4,
        public int taskId;// "<Integer>": 1003,
        public int totalSettlement;// "<Integer>": 4,
        public int totalSettlementSuccess;// "<Integer>": 1,
        public double totalCommission;// "<Integer>": 20
    }
}
