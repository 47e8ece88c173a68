package com.android.lulutong.bean;

import java.io.Serializable;

/**
 * One choice in a list: key is the text shown, value what it stands for (may be null), isSelect
 * whether it is the chosen one.
 */
public class CommObjectInfo implements Serializable {
    public String key;
    public Object value;
    public boolean isSelect;

    public CommObjectInfo(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
