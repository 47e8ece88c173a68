package com.android.lulutong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Settlement codes per the note below are 1 daily, 2 seven-day, 3 next-day, 9 monthly, 7 weekly
 * and 8 half-month. productSettlementType is a string, so compare with "1". taskList fields are
 * strings though the note lists integers.
 */
public class TaskDetailInfo implements Serializable{
    public String productName;// "<String>",
    public String productOrder;// "<String>",
    public String productSettlementType;// "<String>",
    public String productIcon;// "<String>",
    public int productId;// "<Integer>",
    public List<Product_SubTaskInfo> taskList;
}
// 任务详情
//         	"productName": "<String>",//商品名称
//                "productOrder": "<String>",//商品顺序
//                "productSettlementType": "<String>",//商品结算类型 1日结2七日3次日9月结7周结8半月
//                "productIcon": "<String>",//商品图标
//                "productId": "<Integer>"//商品id
//                "taskList": [
//        {
//        "taskName": "<String>",//子任务名称
//                "taskSettlementType": "<Integer>",//结算类型 1日结2七日3次日
//                    "taskOrder": "<Integer>",//子任务排序
//                    "taskId": "<Integer>",//子任务id
//                    "totalSettlement": "<Integer>",//出货数
//                    "totalSettlementSuccess": "<Integer>",//成功数
//                    "totalCommission": "<Double>"//收益
//        }
//              ]
