/*
 * Keeps values in one private preferences file used by every caller. putValue picks the editor
 * setter from the value's runtime type, and a reader must ask for the same type the key was
 * written with.
 */
package com.android.baselibrary.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage in the app's SharedPreferences.
 */
public class SPUtil {
    private static final String NAME = "sp_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float under key; any other value is stored as its
     * text.
     */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value removes the key, so a later getter returns its default.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this sees the new value.
        editor.apply();
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean getBoolValue(Context context, String key, boolean defValue) {
        // Throws ClassCastException if the key holds something other than a boolean, e.g. a flag
        // written as the text "true".
        return sp(context).getBoolean(key, defValue);
    }
}
