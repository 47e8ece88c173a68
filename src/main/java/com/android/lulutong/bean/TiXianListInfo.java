/*
 * Withdrawal record: the applied, tax, arrival and refund amounts are kept as strings alongside
 * the apply, arrival and refund times, while accountType and status are int codes explained beside
 * them.
 */
package com.android.lulutong.bean;

public class TiXianListInfo {
    public String refundScore;// "490218.00",
    public String arrivalTime;// "2023-06-24 15:04:43",
    public String remark;// "",
    public String tax;// "0.00",
    public String accountName;
    public String arrivalScore;// "489672.18",
    public String applyScore;// "496000.00",
    public int accountType;// 1,支付宝 2,微信
    public String accountNum;
    public String taxScore;// "5370.00",
    public String phone;// "user",
    public String refundTime;// "2023-06-24 15:06:35",
    public String grantType;// 发放方式
    public int status;// 0,审核中 1 成功 2 失败 3.已拒绝
    public String statusRemark;// "成功–成功",
    public String applyTime;// "2023-06-24 15:04:09"
}
