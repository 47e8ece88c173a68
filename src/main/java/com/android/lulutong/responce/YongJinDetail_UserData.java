/*
 * User commission view: the user's fields plus a BaseListData page of commission groups, each a
 * time range with its TaskInfo rows. The nested classes also implement Serializable, which Java
 * serialization needs for every object reachable from the outer one.
 */
package com.android.lulutong.responce;

import java.io.Serializable;
import java.util.List;

public class YongJinDetail_UserData implements Serializable {

    public int productId;

    public String userName;
    //    "userIcon": "",//varchar (255 )	   用户头像
    public String userIcon;
    public int makeListType;
    public int userId;


    public BaseListData<UserCommissionUnifiedPage> userCommissionUnifiedPage;

    /**
     * Non-static and Serializable, so serializing it also writes its enclosing
     * YongJinDetail_UserData through the hidden outer reference.
     */
    public class UserCommissionUnifiedPage implements Serializable {

        public String startTime;

        public String endTime;

        public List<TaskInfo> taskList;

    }

    /**
     * Every field is a string, including the ids, type and status, unlike the int fields of the
     * outer class, so ids must be compared as text or parsed first.
     */
    public class TaskInfo implements Serializable {

        //            "productTaskId": ,//Int  子任务ID
        public String productTaskId;

        public String userId;

        public String taskSettlementType;

        public String status;

        public String makeListType;
        //            "productTaskName":
        public String productTaskName;

        // 佣金
        public String price;

        public String priceTemplate;

        //            "ratio":   预期佣金率
        public String ratio;

        public String ratioTemplate;

        //            "order":0,	       作业强制顺序(列表排序)
        public String order;

        //            "type":1	Int	状态，1 通过 2等待结算 3，2 关闭
        public String type;
        /**
         * Each row repeats a time range alongside the one held by its UserCommissionUnifiedPage.
         */
        public String startTime;
        public String endTime;

    }

}
