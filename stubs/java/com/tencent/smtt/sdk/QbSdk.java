/*
 * Stand-in for Tencent X5's com.tencent.smtt.sdk.QbSdk (the TBS SDK is served by no registry):
 * only the members the app calls. No X5 core is loaded here, web pages use the system WebView:
 * initX5Environment answers its callback at once, the core as set up and the X5 view as not.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void setDownloadWithoutWifi(boolean allow) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
