package com.android.baselibrary.tool;

/**
 * Debug log under one tag.
 */
public class Log {
    public static final String TAG = "lulutong";

    public static void i(String msg) {
        android.util.Log.i(TAG, String.valueOf(msg));
    }
}
