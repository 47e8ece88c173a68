package com.android.lulutong.bean;

import java.io.Serializable;

/**
 * Reduced user record; makeListType is the 1 or 0 flag, makeListDesc its text.
 */
public class SimpleUserInfo implements Serializable{
    public int userId;
    public String realName;
    public String headImageUrl;
    public int makeListType;
    public String makeListDesc;

//    "userId": 1,
//            "realName": "<String>",
//            "headImageUrl": "<String>",
//            "makeListType" : 1, // 是否是制表人 1是 0不是
//            "makeListDesc": "<String>"
}
