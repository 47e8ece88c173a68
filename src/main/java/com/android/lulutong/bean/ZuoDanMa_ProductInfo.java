/*
 * Product record with its task list. Every field of the nested ZuoDanMa_TaskInfo is a String,
 * including id and productId, while the outer class keeps id, productId, urlType, answerFlag,
 * onSale and htmlFlag as ints.
 */
package com.android.lulutong.bean;

import java.io.Serializable;
import java.util.List;

public class ZuoDanMa_ProductInfo implements Serializable{
    public int id;// "<Integer>": 47,
    public String order;// "<String>": "0",
    public String remark;// "<String>": "<String",
    public int urlType;// "<Integer>": 0,
    public String isRecommend;// "<String>": "1",
    public String recommendOrder;// "<String>": "0",
    public int productId;
    public String settlementType;// "<String>": "10",
    public int answerFlag;// "<Integer>": 0,
    public int onSale;// "<Integer>": 1,
    public String name;
    public String icon;
    /**
     * Named tasksList, unlike taskList in TaskInfo and ProductInfo, so code that handles these
     * shapes must use the matching name.
     */
    public List<ZuoDanMa_TaskInfo> tasksList;
    public int htmlFlag;// "<Integer>": 1,

    public class ZuoDanMa_TaskInfo implements Serializable{
        public String name;// "<String>": "子任务项目1",
        public String govLimitScore;// "<String>": "0",
        public String agentLimitScore;// "<String>": "0",
        public String ratio;// "<String>": "1",
        public String settlementType;// "<String>": "0",
        public String productTaskId;// "<String>": "1",
        public String productId;// "<String>": "9999",
        public String order;// "<String>": "1",
        public String id;// "<String>": "1",
        public String teamLimitScore;// "<String>": "0"
    }
}
