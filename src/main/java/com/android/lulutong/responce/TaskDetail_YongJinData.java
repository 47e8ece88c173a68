package com.android.lulutong.responce;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable. Writing a YongJin_SubTaskInfo also writes its enclosing TaskDetail_YongJinData,
 * because the inner class is non-static.
 */
public class TaskDetail_YongJinData implements Serializable {

    public int productId;
    public String userName;
    //    "userIcon": "",//varchar (255 )	   用户头像
    public String userIcon;
    //    "makeListType":1,//int (2 )	作单方式:主动/被发单
    public int makeListType;


    //    "startTime":2023-12-12,//date
    public String startTime;
    //    "endTime":2023-12-12,//date
    public String endTime;

    //    "taskList":[{}]//用户职级率信息	array
    public List<YongJin_SubTaskInfo> taskList;

    public int userId;

    public class YongJin_SubTaskInfo implements Serializable {
        /**
         * productTaskId is a String here but an int in SetYongjinFailureData.
         */
        public String productTaskId;
        //            "type":1	Int	状态，1 通过 2等待结算 3，2 关闭
        public int type;
        //            "productTaskName":"销量单价佣金",//varchar (64 )	作业级别名称
        public String productTaskName;
        // 佣金
        public double price;
        //  价格模板
        public String priceTemplate;
        //            "ratio":   预期佣金率
        public String ratio;
        /**
         * ratio and ratioTemplate are strings while price is a double.
         */
        public String ratioTemplate;
        //            "order":0,	       作业强制顺序(列表排序)
        public String order;


        //            "status": 1,           	是否打开子作业入口
        public String status;

    }
}
