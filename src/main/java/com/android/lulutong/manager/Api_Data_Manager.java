/*
 * Builds request bodies for settlement data, settlement detail, export-to-email and per-date
 * settlement endpoints, and sends each one as a JSON POST. Every method takes the same path: join
 * Config.SERVER_HOST to a path constant from ApiConstants, copy its arguments into a new HashMap
 * under the server's field names, and pass the URL, the map and the caller's OkHttpCallBack to
 * OkHttpManager.okHttpRequest_Json with its two middle arguments null. No state is kept between
 * calls, so the methods can run in any order. They return nothing and hand the reply over to the
 * callback.
 */
package com.android.lulutong.manager;

import android.content.Context;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.lulutong.constant.ApiConstants;
import com.lzy.okgo.model.HttpMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static methods and no fields; each call builds a fresh map, so concurrent calls share
 * nothing here.
 */
public class Api_Data_Manager {

    /**
     * Requests one page of settlement data for the startTime to endTime window; sortType, sort and
     * isAll are passed through unchanged.
     */
    public static void getSettlementData(Context context, int page, int limit, String startTime, String endTime, int sortType, int sort, boolean isAll, int queryUserId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.getSettlementData;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        jsonParams.put("startTime", startTime);
        jsonParams.put("endTime", endTime);
        jsonParams.put("sortType", sortType);
        jsonParams.put("sort", sort);
        jsonParams.put("isAll", isAll);
        // A queryUserId of 0 means no user filter, so the key is left out rather than sent as 0: 0
        // gives a body without queryUserId, while 57 adds "queryUserId": 57.
        if(queryUserId!=0){
            jsonParams.put("queryUserId", queryUserId);
        }
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * Has the same shape as getSettlementData, but the range goes under startDate and endDate
     * instead of startTime and endTime, and there is no user filter.
     */
    public static void getSettlementDetail(Context context, int page, int limit, String startDate, String endDate, int sortType, int sort, boolean isAll, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.getSettlementDetail;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        jsonParams.put("startDate", startDate);
        jsonParams.put("endDate", endDate);
        jsonParams.put("sortType", sortType);
        jsonParams.put("sort", sort);
        jsonParams.put("isAll", isAll);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    public static void getSettlementDataByProduct(Context context, int productId, int page, int limit, String startTime, String endTime, int sortType, int sort, boolean isAll, int userId, String filterStr, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.getSettlementDataByProduct;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        jsonParams.put("startTime", startTime);
        jsonParams.put("endTime", endTime);
        jsonParams.put("sortType", sortType);
        jsonParams.put("sort", sort);
        jsonParams.put("isAll", isAll);
        // As with queryUserId, a userId of 0 drops the key. filterStr is always put, even when
        // null, because HashMap accepts null values.
        if(userId!=0){
            jsonParams.put("userId", userId);
        }
        jsonParams.put("filterStr", filterStr);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * Posts to the same path as getSettlementDataByProduct with an identical body plus onSale. A
     * change to the shared keys has to be made in both methods for the two requests to stay
     * aligned.
     */
    public static void getSettlementDataByProduct_onSale(Context context, int productId, int page, int limit, String startTime, String endTime, int sortType, int sort, boolean isAll, int userId, String filterStr, int onSale, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.getSettlementDataByProduct;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        jsonParams.put("startTime", startTime);
        jsonParams.put("endTime", endTime);
        jsonParams.put("sortType", sortType);
        jsonParams.put("sort", sort);
        jsonParams.put("isAll", isAll);
        if (userId != 0) {
            jsonParams.put("userId", userId);
        }
        jsonParams.put("filterStr", filterStr);
        jsonParams.put("onSale", onSale);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    public static void downloadToEmail(Context context, String startDate, String endDate, String email, int type, int productId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.downloadToEmail;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("startDate", startDate);
        jsonParams.put("endDate", endDate);
        jsonParams.put("email", email);
        jsonParams.put("type", type);
        // productId is put even when it is 0; this method has no zero check, unlike the user ids
        // above.
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * Takes no filters; an empty map, not null, is handed to OkHttpManager.
     */
    public static void getDownloadEmail(Context context, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.getDownloadEmail;

        HashMap<String, Object> jsonParams = new HashMap<>();
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * Body holds only page, limit and productId, with no date range or sort fields.
     */
    public static void getSettlementDataByDate(Context context, int page, int limit, int productId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.getSettlementDataByDate;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }
}
