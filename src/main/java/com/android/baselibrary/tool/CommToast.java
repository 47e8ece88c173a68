/*
 * Wraps Toast.makeText at short length, so callers such as Util.copy show text in one call.
 */
package com.android.baselibrary.tool;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class CommToast {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
