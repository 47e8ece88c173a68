/*
 * Product with its task list. Each TaskInfo carries a current price and ratio, a pre-set price and
 * ratio, and template values.
 */
package com.android.lulutong.responce;

import java.util.List;

public class Home_DaiPeiYongJinData {

    public int productId;

    public String productName;

    public String productIcon;

    public String createTime;

    //    子任务列表	array
    public List<TaskInfo> list;
    /**
     * Kept as a string, unlike the integer productId.
     */
    public String productSettlementType;
    public String productCreateTime;

    public class TaskInfo {
        /**
         * Only the two price fields are doubles. Ratios, statuses and template values are strings
         * and need parsing before any numeric use.
         */
        public double prePrice;
        //	status	Int	否	0不显示，1显示
        public String preStatus;
        public String preRatio;

        public String productTaskId;
        public String taskName;

        //买手佣金
        public double price;

        public String productOrder;
        public String status;
        public String ratio;

        public String templateStatus;

        public String templatePrice;
        public String templateRatio;

    }

}
