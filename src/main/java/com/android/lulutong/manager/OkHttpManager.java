/*
 * Wraps one shared OkHttpClient and Gson for the app's JSON API calls. okHttpRequest_Json builds
 * the URL, body and headers, then enqueues the call off the main thread. Every outcome, including
 * a transport error or an unreadable body, reaches the caller's OkHttpCallBack as one onSuccess or
 * onFailure call, posted to the main looper. responceType reads the callback's declared type
 * argument so Gson can fill the typed data field.
 */
package com.android.lulutong.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.baselibrary.event.Event_Token_Failure;
import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.baselibrary.responce.BaseResponce;
import com.android.baselibrary.tool.SPUtil;
import com.android.lulutong.constant.Constants;
import com.android.lulutong.constant.SPConstants;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpMethod;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a JSON request with the stored token (header "token") and parses the answer into the
 * BaseResponce type of the callback. Code 200 goes to onSuccess, any other code to onFailure, and
 * code 401 (token missing or expired) also posts Event_Token_Failure. Both run on the main thread.
 */
public class OkHttpManager {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_FAILURE = 401;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Static, so every request shares one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    public static void okHttpRequest_Json(Context context, HttpMethod method, String url, Map<String, String> headers,
                                          Map<String, String> urlParams, Map<String, Object> jsonParams, OkHttpCallBack callBack) {
        // Query parameters are joined by '?' the first time and '&' after that. For example, "/a"
        // with p=1, q=2 gives "/a?p=1&q=2", and "/a?x=0" with p=1 gives "/a?x=0&p=1".
        StringBuilder fullUrl = new StringBuilder(url);
        if (urlParams != null) {
            for (Map.Entry<String, String> param : urlParams.entrySet()) {
                fullUrl.append(fullUrl.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=').append(param.getValue());
            }
        }
        // A null jsonParams still sends the body "{}", so the request always carries a JSON body.
        Request.Builder builder = new Request.Builder().url(fullUrl.toString())
                .method(method.name(), RequestBody.create(JSON, jsonParams == null ? "{}" : gson.toJson(jsonParams)));
        String token = SPUtil.getStringValue(context, SPConstants.Token, "");
        if (token != null && !token.isEmpty()) {
            builder.header("token", token);
        }
        // Caller headers are set after the token and header() replaces earlier values, so a
        // "token" entry here overrides the stored one.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // OkHttp runs Callback on its own threads, so results are posted through this main-looper
        // Handler before touching the UI.
        Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BaseResponce responce = new BaseResponce();
                // Code -1 marks a failure with no server answer; it is neither 200 nor 401, so it
                // only reaches onFailure.
                responce.code = -1;
                responce.msg = Constants.NET_ERROR;
                responce.message = Constants.NET_ERROR;
                handler.post(() -> callBack.onFailure(responce));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BaseResponce responce;
                // A body that isn't JSON for the expected type throws inside Gson and is turned
                // into null here; an empty body also parses to null.
                try {
                    responce = gson.fromJson(response.body().string(), responceType(callBack));
                } catch (RuntimeException e) {
                    responce = null;
                }
                if (responce == null) {
                    // A null parse is reported like a network failure, so the callback sees code
                    // -1 and NET_ERROR rather than the HTTP status.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                BaseResponce result = responce;
                handler.post(() -> {
                    if (result.code == CODE_SUCCESS) {
                        callBack.onSuccess(result);
                    } else {
                        // The event is posted before onFailure, so token-expiry handling starts
                        // even if the caller ignores the failure.
                        if (result.code == CODE_TOKEN_FAILURE) {
                            EventBus.getDefault().post(new Event_Token_Failure());
                        }
                        callBack.onFailure(result);
                    }
                });
            }
        });
    }

    /**
     * The T of OkHttpCallBack<T> as the callback's class declares it, e.g. BaseResponce<UserInfo>.
     */
    private static Type responceType(OkHttpCallBack callBack) {
        // Only interfaces the callback's own class implements directly are checked. An anonymous
        // new OkHttpCallBack<BaseResponce<VersionInfo>>() {} yields BaseResponce<VersionInfo>.
        for (Type type : callBack.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == OkHttpCallBack.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        // When no type argument is found, Gson falls back to plain BaseResponce and fills data
        // with generic maps and lists.
        return BaseResponce.class;
    }
}
