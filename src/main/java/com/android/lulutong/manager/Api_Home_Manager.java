/*
 * Wraps home, product, commission, message, notice and device endpoints as static methods that
 * each send one JSON POST. Each builds its URL from Config.SERVER_HOST or Config.SERVER_HOST_v2
 * plus a path (an ApiConstants entry, or in one case a literal), fills a new HashMap with its
 * arguments and passes it with the caller's OkHttpCallBack to OkHttpManager.okHttpRequest_Json.
 * Optional integer ids follow one rule: 0 means absent, and the key is dropped. The class keeps no
 * state of its own. Its only outside reads are UserManager for the current user id and
 * Util.getUUID for the device serial.
 */
package com.android.lulutong.manager;

import android.content.Context;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.lulutong.constant.ApiConstants;
import com.android.baselibrary.util.Util;
import com.lzy.okgo.model.HttpMethod;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口请求类
 */
public class Api_Home_Manager {

    /**
     * 公告列表
     */
    public static void notice_list(Context context, int page, int limit, OkHttpCallBack okHttpCallBack) {
        // page and limit are sent exactly as given; no paging arithmetic or bounds check happens
        // here.
        String url = Config.SERVER_HOST + ApiConstants.notice_list;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }


    /**
     * 主页入口图
     */
    public static void home_enter(Context context, OkHttpCallBack okHttpCallBack) {
        // Takes no filters, so the map stays empty; it is still passed rather than null, unlike
        // notice_top.
        String url = Config.SERVER_HOST + ApiConstants.home_enter;

        HashMap<String, Object> jsonParams = new HashMap<>();
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 产品列表
     */
    public static void home_product_list(Context context, OkHttpCallBack okHttpCallBack) {
        // Another call without parameters that sends an empty map.
        String url = Config.SERVER_HOST + ApiConstants.home_product_list;

        HashMap<String, Object> jsonParams = new HashMap<>();
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 待结价 产品列表
     */
    public static void getPendingCommissionData(Context context, OkHttpCallBack okHttpCallBack) {
        // Like home_product_list, it sends an empty map; only the path differs.
        String url = Config.SERVER_HOST + ApiConstants.getPendingCommissionData;

        HashMap<String, Object> jsonParams = new HashMap<>();
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 产品明细
     * 分页获取单一产品结价记录
     */
    public static void getCommissionRecordByPage(Context context, int page, int limit, int productId, OkHttpCallBack okHttpCallBack) {
        // Builds the same page, limit and productId body as getSettlementIntegralDetail and
        // Api_Data_Manager.getSettlementDataByDate; only the path differs.
        String url = Config.SERVER_HOST + ApiConstants.getCommissionRecordByPage;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 产品流水
     */
    public static void getProductFlowData(Context context, int productId, OkHttpCallBack okHttpCallBack) {
        // Only productId goes in, and 0 is sent as is because no zero check applies here.
        String url = Config.SERVER_HOST + ApiConstants.getProductFlowData;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 产品任务
     */
    public static void getProductTaskByProductId(Context context, int productId, OkHttpCallBack okHttpCallBack) {
        // Same single-productId body as getProductFlowData, posted to a different path.
        String url = Config.SERVER_HOST + ApiConstants.getProductTaskByProductId;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 按照id 获取产品信息
     */
    public static void detail_product_list(Context context, int productId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.detail_product_list;

        Map<String, Object> jsonParams = new HashMap<>();
        // Arrays.asList wraps the single id in a one-element list because the body field is a list
        // named ids: productId 12 puts [12] under ids. product_list posts to the same path with a
        // list built by the caller.
        jsonParams.put("ids", Arrays.asList(productId));
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 公告 - 置顶
     */
    public static void notice_top(Context context, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.notice_top;
        // No map is built; null is passed where the other calls without parameters pass an empty
        // map, so OkHttpManager receives a null body argument here.
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, null, okHttpCallBack);
    }

    /**
     * 分页获取流量明细和介绍提点明细
     */
    public static void getSettlementIntegralDetail(Context context, int page, int limit, int productId, OkHttpCallBack okHttpCallBack) {
        // Sends page, limit and productId with no optional keys.
        String url = Config.SERVER_HOST + ApiConstants.getSettlementIntegralDetail;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 获取结价码
     */
    public static void getSettlementCode(Context context, int productId, int regionProvinceCode, int regionCityCode, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.getSettlementCode;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        // Province and city codes are optional, and a code of 0 is dropped: productId 5 with
        // province 0 and city 3 sends productId and regionCityCode only.
        if (regionProvinceCode != 0) {
            jsonParams.put("regionProvinceCode", regionProvinceCode);
        }
        if (regionCityCode != 0) {
            jsonParams.put("regionCityCode", regionCityCode);
        }
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 获取结价名单
     */
    public static void makeList_html(Context context, int productId, int regionProvinceCode, int regionCityCode, OkHttpCallBack okHttpCallBack) {
        // Builds exactly the body of getSettlementCode, including the zero rule for both region
        // codes; only the path differs.
        String url = Config.SERVER_HOST + ApiConstants.makeList_html;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        if (regionProvinceCode != 0) {
            jsonParams.put("regionProvinceCode", regionProvinceCode);
        }
        if (regionCityCode != 0) {
            jsonParams.put("regionCityCode", regionCityCode);
        }
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * @api {POST} /commission/getLowerLevelCommissionByPage 分页获取学习币返回明细
     */
    public static void getLowerLevelCommissionByPage(Context context, String startTime, String endTime, int page, int limit, int productId, String id, String name, OkHttpCallBack okHttpCallBack) {
        // id and name are both strings and are put even when null;
        // getNewLowerLevelCommissionByPage replaces this pair with one query string.
        String url = Config.SERVER_HOST + ApiConstants.getLowerLevelCommissionByPage;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("startTime", startTime);
        jsonParams.put("endTime", endTime);
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        jsonParams.put("productId", productId);
        jsonParams.put("id", id);
        jsonParams.put("name", name);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * Posts to a separate path from getLowerLevelCommissionByPage with the same date range, paging
     * and productId, but sends a single query field where that method sends id and name.
     */
    public static void getNewLowerLevelCommissionByPage(Context context, String startTime, String endTime, int page, int limit, int productId, String query, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.getNewLowerLevelCommissionByPage;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("startTime", startTime);
        jsonParams.put("endTime", endTime);
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        jsonParams.put("productId", productId);
        jsonParams.put("query", query);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 获取产品结价时间
     */
    public static void getProductCommissionDate(Context context, int productId, OkHttpCallBack okHttpCallBack) {
        // productId is the only field.
        String url = Config.SERVER_HOST + ApiConstants.getProductCommissionDate;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * @api {POST} /commission/updatePendingCommission 修改单一产品线上待结价所有任务
     */
    public static void updatePendingCommission(Context context, int productId, Object taskList, OkHttpCallBack okHttpCallBack) {
        // taskList is typed Object and put into the map unchanged, so its JSON form depends on how
        // OkHttpManager serializes whatever the caller supplies.
        String url = Config.SERVER_HOST + ApiConstants.updatePendingCommission;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        jsonParams.put("taskList", taskList);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * @api {POST} /commission/updateCommissionBatch 批量更改结价界面状态
     */
    public static void updateCommissionBatch(Context context, int productId, Object taskList, OkHttpCallBack okHttpCallBack) {
        // Builds the same productId and taskList body as updatePendingCommission; only the path
        // differs.
        String url = Config.SERVER_HOST + ApiConstants.updateCommissionBatch;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        jsonParams.put("taskList", taskList);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * @api {POST} /commission/updateCommission 修改用户结价配置
     */
    public static void updateCommission(Context context, int userId, Object form, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.updateCommission;

        Map<String, Object> jsonParams = new HashMap<>();
        // A userId of 0 leaves the key out. form, like taskList above, is passed through as an
        // untyped Object.
        if (userId != 0) {
            jsonParams.put("userId", userId);
        }
        jsonParams.put("form", form);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * @api {POST} /commission/getCommission 获取用户所有产品任务价格
     */
    public static void getCommission(Context context, int productId, int userId, OkHttpCallBack okHttpCallBack) {
        // productId is always sent; userId is added only when it is not 0.
        String url = Config.SERVER_HOST + ApiConstants.getCommission;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        if (userId != 0) {
            jsonParams.put("userId", userId);
        }
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 按照id 获取产品信息
     */
    public static void product_list(Context context, List<Integer> ids, OkHttpCallBack okHttpCallBack) {
        // Shares the detail_product_list path, but the caller supplies the whole id list, so
        // detail_product_list(ctx, 7, cb) and product_list(ctx, Arrays.asList(7), cb) build the
        // same body.
        String url = Config.SERVER_HOST + ApiConstants.detail_product_list;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("ids", ids);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);

    }

    /**
     * 获取用户任务结算价格
     */
    public static void getProductTaskCommission(Context context, int productId, OkHttpCallBack okHttpCallBack) {
        // productId is the only field.
        String url = Config.SERVER_HOST + ApiConstants.getProductTaskCommission;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 标志结价已读
     */
    public static void updateSaleRead(Context context, int productId, OkHttpCallBack okHttpCallBack) {
        // Same single-productId body as getProductTaskCommission, sent to a different path.
        String url = Config.SERVER_HOST + ApiConstants.updateSaleRead;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 修改结价码
     */
    public static void setFrontCode(Context context, int productId, String promotionUrl, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.setFrontCode;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        // The promotionUrl argument goes under the key url, which is separate from the local url
        // variable that holds the endpoint address.
        jsonParams.put("url", promotionUrl);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * Takes no parameters and sends an empty map, like home_enter.
     */
    public static void detail_province_list(Context context, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.detail_province_list;

        HashMap<String, Object> jsonParams = new HashMap<>();
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 修改省码
     */
    public static void setProvinceCode(Context context, int productId, String province, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.setProvinceCode;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        // province is a string and is put even when null.
        jsonParams.put("province", province);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 获取名单类型
     */
    public static void makeListType(Context context, int page, int limit, int productId, String query, OkHttpCallBack okHttpCallBack) {
        // This call and every method down through equipment_update build their URL on
        // Config.SERVER_HOST_v2 instead of SERVER_HOST.
        String url = Config.SERVER_HOST_v2 + ApiConstants.makeListType;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        jsonParams.put("productId", productId);
        jsonParams.put("query", query);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 禁止单一用户的结价
     */
    public static void makelist_deny(Context context, int productId, int userId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.makelist_deny;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        // makelist_deny and makelist_allow build identical bodies; a userId of 0 drops the key and
        // leaves productId alone in the body.
        if (userId != 0) {
            jsonParams.put("userId", userId);
        }
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 允许单一用户结价
     */
    public static void makelist_allow(Context context, int productId, int userId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.makelist_allow;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        // Same zero rule as makelist_deny; only the path differs.
        if (userId != 0) {
            jsonParams.put("userId", userId);
        }
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 获取产品明细
     */
    public static void productDetails_list(Context context, int page, int limit, int productId, int userId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.productDetails_list;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        jsonParams.put("productId", productId);
        // Paging plus productId are always sent; userId joins them only when it is not 0.
        if (userId != 0) {
            jsonParams.put("userId", userId);
        }
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 获取产品统计明细
     */
    public static void productDetails_summary(Context context, int productId, int userId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.productDetails_summary;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        // Same productId-with-optional-userId body as makelist_deny, without paging.
        if (userId != 0) {
            jsonParams.put("userId", userId);
        }
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 获取用户综合统计明细
     */
    public static void userDetail_userList(Context context, int page, int limit, int userId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.userDetail_userList;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        // There is no productId here, so with userId 0 the body holds only page and limit.
        if (userId != 0) {
            jsonParams.put("userId", userId);
        }
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 获取用户看单数据统计
     */
    public static void userDetail_makeList(Context context, int page, int limit, int userId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.userDetail_makeList;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        // Same body as userDetail_userList; only the path differs.
        if (userId != 0) {
            jsonParams.put("userId", userId);
        }
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 获取推送列表
     */
    public static void msg_list(Context context, int page, int limit, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.msg_list;

        Map<String, Object> jsonParams = new HashMap<>();
        // Only page and limit are sent.
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 是否有新消息
     */
    public static void msg_hasNew(Context context, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.msg_hasNew;

        Map<String, Object> jsonParams = new HashMap<>();
        // osType is fixed at 0 in each call that sends it (msg_hasNew, launch_maintenance,
        // launch_notice, equipment_update); callers cannot choose another value.
        jsonParams.put("osType", 0);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 消息被点击标记读
     */
    public static void msg_click(Context context, int id, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.msg_click;

        Map<String, Object> jsonParams = new HashMap<>();
        // The message id goes in unchanged, with no zero check.
        jsonParams.put("id", id);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 获取维护信息
     */
    public static void launch_maintenance(Context context, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.launch_maintenance;

        Map<String, Object> jsonParams = new HashMap<>();
        // Body is just the fixed osType, the same as msg_hasNew.
        jsonParams.put("osType", 0);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 获取弹窗通知
     */
    public static void launch_notice(Context context, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.launch_notice;

        Map<String, Object> jsonParams = new HashMap<>();
        // Same fixed-osType body as launch_maintenance; launch_notice_click reports a click on a
        // notice through a SERVER_HOST path.
        jsonParams.put("osType", 0);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 分页获取结价明细
     */
    public static void getCommissionPage(Context context, int page, int limit, int userId, int productId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.getCommissionPage;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        // userId is optional under the zero rule, while productId is always put, even when it is
        // 0.
        if (userId != 0) {
            jsonParams.put("userId", userId);
        }
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 更新设备信息
     */
    public static void equipment_update(Context context, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST_v2 + ApiConstants.equipment_update;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("osType", 0);
        // serialNumber is read from Util.getUUID(context) on every call and sent beside the fixed
        // osType.
        jsonParams.put("serialNumber", Util.getUUID(context));
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 产品统计 - 新 代数
     */
    public static void product_userlist(Context context, int limit, int page, int order, int type, int userId, String queryName, int productId,  OkHttpCallBack okHttpCallBack) {
        // Builds on SERVER_HOST, not v2, and its signature takes limit before page, the reverse of
        // the other paging methods, so callers must pass the arguments in that order. queryName is
        // put even when null.
        String url = Config.SERVER_HOST + ApiConstants.product_userlist;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("limit", limit);
        jsonParams.put("page", page);
        jsonParams.put("order", order);
        jsonParams.put("type", type);
        if(userId!=0) {
            jsonParams.put("userId", userId);
        }
        jsonParams.put("queryName", queryName);
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * Takes no userId argument and instead reads the current user's id from
     * UserManager.getUserInfo(context), so that call must return a non-null object or the field
     * access throws a NullPointerException.
     */
    public static void userProduct_info(Context context, int productId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.userProduct_info;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("userId", UserManager.getUserInfo(context).userId);
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * Builds on SERVER_HOST, whereas launch_notice uses SERVER_HOST_v2; id goes in unchanged.
     */
    public static void launch_notice_click(Context context, int id, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.launch_notice_click;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("id", id);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * onSale, productId and userIdList are all sent without checks; userIdList is untyped and put
     * as the caller gave it.
     */
    public static void updateStatus(Context context, int onSale, int productId, Object userIdList, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.updateStatus;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("onSale", onSale);
        jsonParams.put("productId", productId);
        jsonParams.put("userIdList", userIdList);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * The path is a string literal joined to SERVER_HOST rather than an ApiConstants entry, so
     * edits to ApiConstants do not reach this call.
     */
    public static void cashout_award(Context context, int productId, Object userAwardList, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + "/api/v2.0/cashout/award";

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        jsonParams.put("userAwardList", userAwardList);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * The body holds productId alone, the same as getProductTaskCommission.
     */
    public static void commission_getScore(Context context, int productId, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.commission_getScore;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("productId", productId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }
}
