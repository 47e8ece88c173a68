/*
 * Product with its list of sub-tasks. Each SubTaskInfo carries its own id, productId and
 * productTaskId, while its limit scores and ratio stay strings that callers must parse before
 * doing arithmetic.
 */
package com.android.lulutong.bean;

import java.io.Serializable;
import java.util.List;

public class TaskInfo implements Serializable {
    public String name;//":"<String>（商品名称）",
    public String icon;//":"<URL>（商品图标）",
    public List<SubTaskInfo> taskList;//":[] 子任务列表
    public int productId;//":3  productId
    public String settlementDay;
    public int taskLevel;//":0   任务等级

    /**
     * Declared as a non-static inner class, so creating one in Java code needs an enclosing
     * TaskInfo instance.
     */
    public class SubTaskInfo implements Serializable {
        public int id;//":3  子任务id
        public String name;//":"<String>
        public String govLimitScore;//":"0",
        public String teamLimitScore;//":"0",
        public String agentLimitScore;//":"0",
        public String ratio;//":"<String>", 任务比例，一般为数字字符串
        public int settlementType;// 任务结算类型：出货0/日结1/7天2/次日3
        public int productId;//":3  子任务所属商品id
        public int productTaskId;//":3  子任务taskId
        public int order;//":3  子任务排序
        public String createTime;//":"<String>", 创建时间
        public String updateTime;//":"<String>" 更新时间
    }
}
