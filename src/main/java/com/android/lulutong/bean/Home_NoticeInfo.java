package com.android.lulutong.bean;

/**
 * Every field is a string, though the sample below shows id, order, isTop and level as numbers.
 */
public class Home_NoticeInfo {
    public String id;
    public String title;
    public String content;
    public String img;
    public String url;
    public String order;
    public String isTop;
    public String level;
    public String createTime;
    public String deleteFlag;
}
// "id": 5,
//         "title": "45678",
//         "content": "34567",
//         "img": "<String>",
//         "url": "<String>",
//         "order": 0,
//         "isTop": 0,
//         "level": 0,
//         "createTime": "<String>",
//         "deleteFlag": "<String>"
