package com.android.lulutong.bean;

/**
 * All fields, codes included, are strings, unlike CityInfo where id and code are ints.
 */
public class ProvinceInfo {
    public String pid; // "<String>": "4000",
    public String id; // "<String>": "4209",
    public String name; // "<String>": "鄂州",
    public String code; // "<String>": "420700",
    public String type; // 1省 2市 3区
}
