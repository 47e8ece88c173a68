/*
 * Static request builders for the app's account, login, profile, withdrawal, statistics and
 * sub-user endpoints. Each method joins Config.SERVER_HOST with a path, fills a new HashMap with
 * its arguments under fixed keys and hands it to OkHttpManager.okHttpRequest_Json. The two nulls
 * before the map are passed the same way in every method. Nothing is returned and no argument is
 * checked here. The callback type is raw, so the caller chooses the response type;
 * YaoQing_DialogFragment, for example, reads invitationCode through
 * OkHttpCallBack<BaseResponce<HomeMine_MyInviteCodeData>>. Any order between calls, such as
 * requesting a code before the login or edit that uses it, is up to the caller.
 */
package com.android.lulutong.manager;

import android.content.Context;

import com.android.baselibrary.interface_.OkHttpCallBack;
import com.android.lulutong.constant.ApiConstants;
import com.lzy.okgo.model.HttpMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口请求类: account, profile, withdrawal and sub-level calls. Like Api_Home_Manager, each is a POST
 * with a JSON body, and results come back only through okHttpCallBack.
 */
public class API_Manager {

    /**
     * 用户信息
     */
    public static void getUserInfo(Context context, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.getUserInfo;

        // Left empty: this request names no field, so OkHttpManager gets a map with no entries.
        Map<String, Object> jsonParams = new HashMap<>();
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 发送验证码
     */
    public static void sendcode(Context context, String phone, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.sendcode;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("phone", phone);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 发送注册验证码 (type 1: the phone must not be registered yet)
     */
    public static void sendcode_regist(Context context, String phone, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.sendcode;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("phone", phone);
        // Same endpoint as sendcode. The bodies differ only by this key, which sendcode leaves out
        // entirely instead of sending 0.
        jsonParams.put("type", 1);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 注册
     */
    public static void register(Context context, String phone, String code, String shareCode, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.register;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("phone", phone);
        jsonParams.put("code", code);
        // HashMap accepts a null value, so a call without an invitation code still adds the
        // shareCode key; whether it is serialized is up to OkHttpManager.
        jsonParams.put("shareCode", shareCode);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 密码登录
     */
    public static void loginByPassword(Context context, String phone, String password, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.loginByPassword;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("phone", phone);
        jsonParams.put("password", password);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 验证码登录
     */
    public static void loginBySms(Context context, String phone, String code, OkHttpCallBack okHttpCallBack) {
        // Differs from loginByPassword only in the path and in sending code where that method
        // sends password.
        String url = Config.SERVER_HOST + ApiConstants.loginBySms;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("phone", phone);
        jsonParams.put("code", code);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 修改用户名
     */
    public static void edit_name(Context context, String nickName, String realName, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.edit_name;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("nickName", nickName);
        // Both keys are always sent, even when only one of the names changed.
        jsonParams.put("realName", realName);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 设置密码
     */
    public static void edit_password(Context context, String phone, String code, String password, String rePassword, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.edit_password;

        Map<String, Object> jsonParams = new HashMap<>();
        // The body carries phone and code but no old password, so a password is set on the
        // strength of the SMS code.
        jsonParams.put("phone", phone);
        jsonParams.put("code", code);
        jsonParams.put("password", password);
        // Both entries are sent as given; this method does not compare password and rePassword.
        jsonParams.put("rePassword", rePassword);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 修改绑定手机
     */
    public static void edit_phone(Context context, String phone, String code, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.edit_phone;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("phone", phone);
        jsonParams.put("code", code);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 修改所在地区
     */
    public static void region_edit(Context context, int regionProvinceCode, int regionCityCode, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.region_edit;

        Map<String, Object> jsonParams = new HashMap<>();
        // Province and city go in as separate keys; this method does not check the city code
        // against the province.
        jsonParams.put("regionProvinceCode", regionProvinceCode);
        jsonParams.put("regionCityCode", regionCityCode);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 省市列表
     */
    public static void provinceAndCity_list(Context context, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.provinceAndCity_list;

        // No paging keys are sent, unlike the list calls further down.
        Map<String, Object> jsonParams = new HashMap<>();
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 校验验证码
     */
    public static void code_check(Context context, String phone, String code, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.code_check;

        Map<String, Object> jsonParams = new HashMap<>();
        // Only checks the code and carries no new value, so a later change such as edit_password
        // must send phone and code again itself.
        jsonParams.put("phone", phone);
        jsonParams.put("code", code);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 添加支付宝账户
     */
    public static void alipay_add(Context context, String accountNum, String accountName, String idCard, String phone, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.alipay_add;

        Map<String, Object> jsonParams = new HashMap<>();
        // The add and edit methods share these four keys and the edit ones only add id, so any new
        // key must be added to all four methods.
        jsonParams.put("accountNum", accountNum);
        jsonParams.put("accountName", accountName);
        jsonParams.put("idCard", idCard);
        jsonParams.put("phone", phone);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 修改支付宝账户
     */
    public static void alipay_edit(Context context, int id, String accountNum, String accountName, String idCard, String phone, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.alipay_edit;

        Map<String, Object> jsonParams = new HashMap<>();
        // id selects the stored account to replace; the remaining keys mirror alipay_add.
        jsonParams.put("id", id);
        jsonParams.put("accountNum", accountNum);
        jsonParams.put("accountName", accountName);
        jsonParams.put("idCard", idCard);
        jsonParams.put("phone", phone);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 添加银行卡
     */
    public static void bank_add(Context context, String accountNum, String accountName, String idCard, String phone, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.bank_add;

        Map<String, Object> jsonParams = new HashMap<>();
        // Same four keys as alipay_add; only the path separates a bank card from an Alipay
        // account.
        jsonParams.put("accountNum", accountNum);
        jsonParams.put("accountName", accountName);
        jsonParams.put("idCard", idCard);
        jsonParams.put("phone", phone);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 修改银行卡
     */
    public static void bank_edit(Context context, int id, String accountNum, String accountName, String idCard, String phone, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.bank_edit;

        Map<String, Object> jsonParams = new HashMap<>();
        // As in alipay_edit, id selects the card and the rest mirror bank_add.
        jsonParams.put("id", id);
        jsonParams.put("accountNum", accountNum);
        jsonParams.put("accountName", accountName);
        jsonParams.put("idCard", idCard);
        jsonParams.put("phone", phone);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 收款账户列表 (type 0 支付宝, 1 银行卡)
     */
    public static void pay_account_list(Context context, int limit, int page, int type, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.pay_account_list;

        Map<String, Object> jsonParams = new HashMap<>();
        // limit and page are sent unchanged; 0 or negative values are not rejected here.
        jsonParams.put("limit", limit);
        jsonParams.put("page", page);
        jsonParams.put("type", type);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 提现账户列表，按实名分组 (type 0 支付宝, 1 银行卡)
     */
    public static void account_list(Context context, int limit, int page, int type, OkHttpCallBack okHttpCallBack) {
        // Same three keys as pay_account_list; only the path differs.
        String url = Config.SERVER_HOST + ApiConstants.account_list;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("limit", limit);
        jsonParams.put("page", page);
        jsonParams.put("type", type);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 提现页面：余额与到账金额
     */
    public static void cashout_page(Context context, double score, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.cashout_page;

        Map<String, Object> jsonParams = new HashMap<>();
        // score is boxed as a Double, so a fractional amount such as 12.5 keeps its fraction in
        // the map.
        jsonParams.put("score", score);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 提现 (flag 0 只预览, 1 提交)
     */
    public static void tixian(Context context, String accountNum, double score, int flag, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.tixian;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("accountNum", accountNum);
        jsonParams.put("score", score);
        // Preview and submit share this endpoint and body, and only flag tells a real withdrawal
        // from a preview, so 1 belongs on the confirm step alone.
        jsonParams.put("flag", flag);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 提现记录
     */
    public static void cashout_record(Context context, int limit, int page, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.cashout_record;

        // Paged like the statistics lists below, with no type filter.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("limit", limit);
        jsonParams.put("page", page);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 资产统计 - 提现统计
     */
    public static void cashOut_list(Context context, int limit, int page, OkHttpCallBack okHttpCallBack) {
        // The path is written inline instead of coming from ApiConstants, so a change there does
        // not move this request.
        String url = Config.SERVER_HOST + "/api/v2.0/statistics/user/cashOut";

        Map<String, Object> jsonParams = new HashMap<>();
        // Same limit and page body as cashout_record and assets_list; only the path picks the
        // list.
        jsonParams.put("limit", limit);
        jsonParams.put("page", page);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 资产统计 - 佣金统计
     */
    public static void assets_list(Context context, int limit, int page, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.assets_list;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("limit", limit);
        jsonParams.put("page", page);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 资产统计 - 线下做单
     */
    public static void offline_list(Context context, int limit, int page, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.offline_list;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("limit", limit);
        jsonParams.put("page", page);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 每日新增下级
     */
    public static void daily_sub_user_list(Context context, int limit, int page, int order, int type, int memberType, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.daily_sub_user_list;

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("limit", limit);
        jsonParams.put("page", page);
        // order, type and memberType are forwarded as given, with no range checks.
        jsonParams.put("order", order);
        jsonParams.put("type", type);
        jsonParams.put("memberType", memberType);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 我的下级 (userId 0: my own)
     */
    public static void sub_user_list(Context context, int limit, int page, int order, int type, int userId, String queryName, String queryUserId, OkHttpCallBack okHttpCallBack) {
        // Also an inline path, outside ApiConstants.
        String url = Config.SERVER_HOST + "/api/v2.0/sub/user/list";

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("limit", limit);
        jsonParams.put("page", page);
        jsonParams.put("order", order);
        jsonParams.put("type", type);
        jsonParams.put("userId", userId);
        // Both query keys are always put into the map, even when null or empty.
        jsonParams.put("queryName", queryName);
        jsonParams.put("queryUserId", queryUserId);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 我的邀请码
     */
    public static void invitationCode(Context context, OkHttpCallBack okHttpCallBack) {
        // The reply feeds YaoQing_DialogFragment, which renders url as a 180dp QR code and shows
        // shareCode.
        String url = Config.SERVER_HOST + ApiConstants.invitationCode;

        Map<String, Object> jsonParams = new HashMap<>();
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 我的页面数据
     */
    public static void mine_info(Context context, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.mine_info;

        Map<String, Object> jsonParams = new HashMap<>();
        // Sends no parameters, like getUserInfo and invitationCode.
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }

    /**
     * 轮播图
     */
    public static void getBannerList(Context context, int type, OkHttpCallBack okHttpCallBack) {
        String url = Config.SERVER_HOST + ApiConstants.getBannerList;

        Map<String, Object> jsonParams = new HashMap<>();
        // type chooses which banner set is requested and is passed through as given.
        jsonParams.put("type", type);
        OkHttpManager.okHttpRequest_Json(context, HttpMethod.POST, url, null, null, jsonParams, okHttpCallBack);
    }
}
