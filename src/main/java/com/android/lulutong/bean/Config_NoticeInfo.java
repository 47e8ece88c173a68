/*
 * A single key and value pair, both strings.
 */
package com.android.lulutong.bean;

public class Config_NoticeInfo {
    public String key;// "<String>": "zc_shouzhi_notice",
    public String value;
}
