/*
 * A user's commission setup for one product over a start and end time. It holds a flat task list
 * whose price, ratio, template, order and status values are all strings.
 */
package com.android.lulutong.responce;

import java.util.List;

public class TaskDetail_YongJin_DetailData {

    public int productId;

    public String userName;
    /**
     * A string here, unlike the int userId used in TaskDetail_YongJinDetail_ListData.
     */
    public String userId;


    //    "startTime":2023-12-12,//date
    public String startTime;
    //    "endTime":2023-12-12,//date
    public String endTime;

    //    "taskList":[{}]//用户职级率信息	array
    public List<TaskInfo> taskList;

    public class TaskInfo {
        //            "productTaskId": ,					//Int  子任务ID
        public String productTaskId;
        //            "productTaskName":			//varchar (64 )	作业级别名称
        public String productTaskName;

        /**
         * Text rather than a number, so parse it before computing with it.
         */
        public String price;
        public String priceTemplate;	//价格模板
        //            "ratio":   								预期佣金率
        public String ratio;
        public String ratioTemplate;
        //            "order":0,	       				作业强制顺序(列表排序)
        public String order;
        //            "status": 1,           	是否打开子作业入口
        public String status;

    }

}
