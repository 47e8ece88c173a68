/*
 * Region node; children holds nested CityInfo entries, so regions form a tree of any depth.
 */
package com.android.lulutong.bean;

import java.io.Serializable;
import java.util.List;

public class CityInfo implements Serializable{
    public int id;// "<Integer>": 5405,
    public int code;// "<Integer>": 110108,
    public String name;// "<String>": "海淀区",
    public int type;// "<Integer>": 3
    public List<CityInfo> children;
}
