package com.android.lulutong.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable{
    public int showTime;// "<Int>": 0 //启动页显示时间ms,
    public String imageUrl;// 启动页url
    /**
     * A missing key leaves the int at 0, which means no update.
     */
    public int upgradeType;// "<Int>": 0 //0不更新 1强制更新 2普通更新 不更新可不显示该键
    public String androidUrl;// "<String>": "",
    public String version;// "<String>": "",
    public String content;// "<String>": ""
}
