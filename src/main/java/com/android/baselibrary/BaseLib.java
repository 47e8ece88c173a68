package com.android.baselibrary;

import android.content.Context;

/**
 * Entry of the base library. init runs once the user has accepted the agreement.
 */
public class BaseLib {
    /**
     * The application context, kept for the library once init has run.
     */
    public static Context context;

    public static void init(Context context) {
        BaseLib.context = context;
    }
}
