/*
 * Settlement totals for one sub-task. Every field, counts and commission included, is a String
 * that callers must parse before doing arithmetic.
 */
package com.android.lulutong.bean;

import java.io.Serializable;

public class Product_SubTaskInfo implements Serializable{
    public String taskName;// "启航子项目处理-扫码失败",
    public String totalSettlement;// "0",
    public String taskSettlementType;// "1",
    public String taskId;// "14",
    public String totalSettlementSuccess;// "0",
    public String totalCommission;// "0"
}
