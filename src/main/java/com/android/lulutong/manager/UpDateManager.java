package com.android.lulutong.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.android.baselibrary.dialog.Comm_DialogFragment;
import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.CommToast;
import com.android.lulutong.bean.VersionInfo;
import com.android.lulutong.constant.ApiConstants;
import com.lzy.okgo.model.HttpMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * The version check. upgradeType 0 is no update, 1 a forced update, 2 a normal one.
 */
public class UpDateManager {

    /**
     * With no update (or a failed check) callBack runs at once; isShowToast also says so in a
     * toast. With an update a dialog offers the download: a normal update goes on to callBack
     * after either button, a forced one only opens the download and can't be cancelled.
     */
    public static void getNewVersion(Context context, boolean isShowToast, CommCallBack callBack) {
        String url = Config.SERVER_HOST + ApiConstants.update;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("osType", 0);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, new OkHttpCallBack<BaseResponce<VersionInfo>>() {
            @Override
            public void onSuccess(BaseResponce<VersionInfo> responce) {
                VersionInfo info = responce.getData();
                if (info == null || info.upgradeType == 0) {
                    if (isShowToast) {
                        CommToast.showToast(context, "当前已是最新版本");
                    }
                    callBack.onResult(null);
                    return;
                }
                boolean isForce = info.upgradeType == 1;
                String content = "发现新版本" + (TextUtils.isEmpty(info.version) ? "" : " " + info.version)
                        + (TextUtils.isEmpty(info.content) ? "" : "\n" + info.content);
                Comm_DialogFragment dialog = Comm_DialogFragment.showCommDialog(context, content, "立即更新", isForce ? "" : "以后再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(info.androidUrl)) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.androidUrl)));
                        }
                        if (!isForce) {
                            callBack.onResult(null);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callBack.onResult(null);
                    }
                });
                // Neither back nor a touch outside takes a forced update on into the app.
                dialog.setCancelable(!isForce);
            }

            @Override
            public void onFailure(BaseResponce<VersionInfo> responce) {
                callBack.onResult(null);
            }
        });
    }
}
