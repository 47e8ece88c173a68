package com.android.lulutong;

import android.app.Application;
import android.content.Context;

/**
 * The application. It only keeps the application context for classes that have none of their
 * own; the libraries are set up by LoadingActivity once the agreement is accepted.
 */
public class MyApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
