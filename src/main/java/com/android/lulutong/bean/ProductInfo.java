/*
 * Product with its sub-tasks, its user settlement rows and its monthly settlement data, the last
 * two wrapped in BaseListData. productId is an int while the other scalar fields are strings.
 */
package com.android.lulutong.bean;

import com.android.lulutong.responce.BaseListData;
import com.android.lulutong.responce.Data_MonthData;

import java.io.Serializable;
import java.util.List;

// 产品相关
public class ProductInfo implements Serializable{
    public String productName;
    public String productOrder;
    public String productSettlementType;
    public String productIcon;
    public int productId;
    public List<Product_SubTaskInfo> taskList;
    public BaseListData<Data_UserSettlementInfo> userSettlementList;
    public BaseListData<Data_MonthData> monthSettlementDataPageVo;
}
