package com.android.lulutong.bean;

/**
 * order, level, status and type are strings although the samples show integers; compare as text or
 * parse first.
 */
public class Home_EntranceInfo {
    public int id;// "<Integer>": 45,
    public String order;// "<Integer>": 1,
    public String level;// "<Integer>": 0,
    public String type;// "<String>": "1",
    public String pic;
    public String name;// "<String>": "升级",
    public String url;
    public String urlType;// "<String>": "1",
    public String startTime;// "<String>": null,
    public String endTime;// "<String>": null,
    public String status;// "<Integer>": 1,
    public String statusRemark;// "<Object>": null,
    public String remark;// "<Object>": null,
    public String deleteFlag;// "<Object>": null
}
