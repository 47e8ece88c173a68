package com.android.lulutong.bean;

import java.io.Serializable;

/**
 * total and totalCount are strings while effectiveCount is an int; parse before arithmetic.
 */
public class MySubLvInfo implements Serializable{
    public String total;// 上周总共出货
    public int userId;// "<Integer>": 8,
    public String realName;
    public int memberType;// "<Integer>": 1,
    public String headImageUrl;// "<String>": null
    public String totalCount;
    public int effectiveCount;// 本周有效情况
    public int makeListType;// 是否制单 1是 0否
}
