/*
 * Stand-in for Umeng's com.umeng.message.UmengNotificationClickHandler (the Umeng push SDK is served
 * by no registry): what happens when the user taps a push in the notification bar. handleMessage is
 * the tap; a push that opens the app goes on to launchApp, which the app overrides.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        launchApp(context, msg);
    }

    public void launchApp(Context context, UMessage msg) {
    }
}
