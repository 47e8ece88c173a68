package com.android.lulutong.manager;

import android.content.Context;
import android.text.TextUtils;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.SPUtil;
import com.android.lulutong.bean.Config_NoticeInfo;
import com.android.lulutong.constant.ApiConstants;
import com.android.lulutong.constant.SPConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;

import java.util.HashMap;
import java.util.List;

/**
 * Server config values (notice texts and H5 urls) by key. Each call fetches the list afresh and
 * keeps a copy under SP "SysConfigInfo" for when the request fails.
 */
public class SysConfigManager {

    /**
     * Calls back the String value of key. When the key is missing (or the request failed with no
     * stored copy) there is no call back, since the callers show the value as HTML or a url.
     */
    public static void getSysConfig(Context context, String key, CommCallBack callBack) {
        String url = Config.SERVER_HOST + ApiConstants.config_notice_list;
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, new HashMap<>(), new OkHttpCallBack<BaseResponce<List<Config_NoticeInfo>>>() {
            @Override
            public void onSuccess(BaseResponce<List<Config_NoticeInfo>> responce) {
                SPUtil.putValue(context, SPConstants.SysConfigInfo, new Gson().toJson(responce.getData()));
                callBackValue(responce.getData(), key, callBack);
            }

            @Override
            public void onFailure(BaseResponce<List<Config_NoticeInfo>> responce) {
                String json = SPUtil.getStringValue(context, SPConstants.SysConfigInfo, "");
                if (!TextUtils.isEmpty(json)) {
                    List<Config_NoticeInfo> list = new Gson().fromJson(json, new TypeToken<List<Config_NoticeInfo>>() {
                    }.getType());
                    callBackValue(list, key, callBack);
                }
            }
        });
    }

    private static void callBackValue(List<Config_NoticeInfo> list, String key, CommCallBack callBack) {
        if (list == null) {
            return;
        }
        for (Config_NoticeInfo info : list) {
            if (key.equals(info.key) && info.value != null) {
                callBack.onResult(info.value);
                return;
            }
        }
    }
}
