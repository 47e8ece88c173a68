package com.android.lulutong.helper;

import android.content.Context;

import com.android.baselibrary.tool.Log;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Umeng push: preInit marks the app start, init registers the device for pushes. The alias is
 * set by MainActivity for a logged-in user.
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
            public void onFailure(String s, String s1) {
                Log.i("推送注册失败：" + s + "  " + s1);
            }
        });
    }
}
