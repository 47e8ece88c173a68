/*
 * User summary holding a list of unified commission groups, each a time range with its tasks.
 * TaskInfo repeats userId and makeListType, so each row carries them without reference to its
 * parent object.
 */
package com.android.lulutong.responce;

import java.util.List;

public class TaskDetail_YongJinDetail_ListData {

    /// 总
    public List<UserCommissionUnifiedList> userCommissionUnifiedList;
    public int userId;
    public String userName;
    //    "userIcon": "",//varchar (255 )	   用户头像
    public String userIcon;
    public int productId;
    //    "makeListType":1,//int (2 )	作单方式:主动/被发单
    public int makeListType;

    /**
     * Each group pairs a start and end time string with the tasks that fall under that range.
     */
    public class UserCommissionUnifiedList {
        public List<TaskInfo> taskList;

        public String startTime;

        public String endTime;

    }

    /**
     * Declared at the outer level and shared by the UserCommissionUnifiedList entries. Price,
     * ratio and their template values are strings, so numeric comparisons need parsing first.
     */
    public class TaskInfo {
        //            "productTaskId": ,//Int  子任务ID
        public String productTaskId;

        public int taskSettlementType;

        public String status;
        //            "productTaskName":
        public String productTaskName;

        // 佣金
        public String price;
        // 价格模板
        public String priceTemplate;
        //            "ratio":   预期佣金率
        public String ratio;
        // 佣金率模板
        public String ratioTemplate;
        //            "order":0,	       作业强制顺序(列表排序)
        public String order;
        //            "type":1	Int	状态，1 通过 2等待结算 3，2关闭
        public int type;
        /**
         * Same names and int types as the outer fields, but nothing here makes the two values
         * agree.
         */
        public int userId;
        public int makeListType;
    }

}
