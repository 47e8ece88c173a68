/*
 * Totals held as strings, plus a paged list of ProductInfo beans through BaseListData.
 */
package com.android.lulutong.responce;

import com.android.lulutong.bean.ProductInfo;

public class Home_Data_PageInfo {

    public String totalSettlement;

    public String totalSettlementSuccess;

    public String totalCommission;

    public BaseListData<ProductInfo> list;

}
