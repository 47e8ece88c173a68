/*
 * Payout account of a user. id is an int, but userId and the type code are Strings, so comparing
 * them with int user ids needs a conversion.
 */
package com.android.lulutong.bean;

import java.io.Serializable;

public class PayAccountInfo implements Serializable{
    public int id;// "<Integer>": 3,
    public String userId;// "<String>": "14",
    public String accountNum;
    public String accountName;
    public String accountTag;
    public String type;// "<String>": "1",1-支付宝 2-微信
    public String idCard;
    public String phone;
    public String createTime;// "<String>": "2023-06-09 23:34:59",
    public String updateTime;// "<String>": "2023-06-09 23:34:59"
}
