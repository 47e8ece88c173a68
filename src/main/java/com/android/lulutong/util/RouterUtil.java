package com.android.lulutong.util;

import android.content.Context;
import android.content.Intent;

import com.android.baselibrary.tool.Log;

/**
 * Opens an in-app screen named by a route: an activity's class name, either full or simple (then
 * taken from com.android.lulutong.ui.activity), e.g. "Home_NoticeListActivity".
 */
public class RouterUtil {

    public static void startActivity(Context context, String route) {
        String className = route.contains(".") ? route : "com.android.lulutong.ui.activity." + route;
        try {
            context.startActivity(new Intent(context, Class.forName(className)));
        } catch (ClassNotFoundException e) {
            Log.i("RouterUtil: no screen for route " + route);
        }
    }
}
