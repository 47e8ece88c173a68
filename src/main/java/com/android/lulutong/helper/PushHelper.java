package com.android.lulutong.helper;

import android.content.Context;
import android.content.Intent;

import com.android.baselibrary.tool.Log;
import com.android.lulutong.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * Umeng push: preInit marks the app start, init registers the device for pushes and hands a tapped
 * push to MainActivity. The alias is set by MainActivity for a logged-in user.
 */
public class PushHelper {

    public static void preInit(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }

    public static void init(Context context) {
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("推送注册成功：" + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.i("推送注册失败：" + errCode + "  " + errDesc);
            }
        });
        PushAgent.getInstance(context).setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                // MainActivity is singleTask: a running one gets the push's extras as the JSON
                // map "extra" in onNewIntent, which opens the screen the push is about.
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra", new Gson().toJson(msg.extra));
                context.startActivity(intent);
            }
        });
    }
}
