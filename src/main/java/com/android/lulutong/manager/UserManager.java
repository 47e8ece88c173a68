package com.android.lulutong.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.SPUtil;
import com.android.lulutong.bean.UserInfo;
import com.android.lulutong.constant.ApiConstants;
import com.android.lulutong.constant.SPConstants;
import com.android.lulutong.ui.activity.LoginActivity;
import com.android.lulutong.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpMethod;

import java.util.HashMap;

/**
 * The logged-in user: the token (SP "Token", which OkHttpManager sends) and the profile (SP
 * "UserInfo", as Gson JSON).
 */
public class UserManager {

    /**
     * The stored profile, or null when none is stored.
     */
    public static UserInfo getUserInfo(Context context) {
        String json = SPUtil.getStringValue(context, SPConstants.UserInfo, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, UserInfo.class);
    }

    public static void saveUserInfo(Context context, UserInfo userInfo) {
        SPUtil.putValue(context, SPConstants.UserInfo, new Gson().toJson(userInfo));
    }

    public static void saveToken(Context context, String token) {
        SPUtil.putValue(context, SPConstants.Token, token);
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(SPUtil.getStringValue(context, SPConstants.Token, ""));
    }

    /**
     * Tells the server (with the token still set), then clears the token and the profile here.
     * The answer is not waited for.
     */
    public static void logout(Activity activity) {
        String url = Config.SERVER_HOST + ApiConstants.logout;
        OkHttpManager.okHttpRequest_Json(activity, HttpMethod.POST, url, null, null, new HashMap<>(), new OkHttpCallBack<BaseResponce<String>>() {
            @Override
            public void onSuccess(BaseResponce<String> responce) {
            }

            @Override
            public void onFailure(BaseResponce<String> responce) {
            }
        });
        SPUtil.putValue(activity, SPConstants.Token, "");
        SPUtil.putValue(activity, SPConstants.UserInfo, "");
    }

    /**
     * Opens the login screen as the only screen of a new task.
     */
    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the main screen as the only screen of a new task, so the login steps are not left
     * behind it.
     */
    public static void toMainActivty(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
