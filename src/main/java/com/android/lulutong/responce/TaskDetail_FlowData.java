/*
 * Product detail with a flow description and a sub-task list. The flow nests FlowListInfo, then
 * FlowData entries, then Step images. Each of these levels repeats productId as a string, while
 * the top level keeps it as an int.
 */
package com.android.lulutong.responce;

import java.util.List;

public class TaskDetail_FlowData {

    public int productId;

    public String productName;

    public String icon;

    public FlowListInfo flowList;

    //    "productOrder": 1, //Number   产品可见度
    public int productOrder;

    //    "settlementType": 1, //Int 结算方式，1.大结算 2.日结算
    public int settlementType;

    public List<TaskDetail_SubTaskInfo> taskList;

    /**
     * Holds the media fields and the flow entries. The video URL fields sit beside imageType,
     * which is an int code rather than a string.
     */
    public class FlowListInfo {

        public String remark;

        public String title;

        //    1视频 2图片
        public int imageType;

        /// 视频封面
        public String videoCoverUrl;

        // 视频
        public String videoUrl;

        public String productId;

        public List<FlowData> data;

    }

    /**
     * Each flow entry has its own order and steps. Because order is text, sorting on it directly
     * puts "10" before "2", so it must be parsed for numeric order.
     */
    public class FlowData {

        public String productId;

        public String id;

        public String remark;

        public String order;

        public String title;

        public List<Step> steps;

    }

    public class Step {

        public String productFlowId;

        public String id;

        public String imageUrl;

    }

    /**
     * Here price and ratio are doubles and status is an int, while taskSettlementType stays a
     * string.
     */
    public class TaskDetail_SubTaskInfo {

        public String taskName;

        public String taskId;

        public int status;

        public double price;

        public double ratio;

        public String taskSettlementType;

    }

}
