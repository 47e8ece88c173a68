/*
 * Server endpoint paths as string constants, grouped by feature: login and registration, region
 * and product lists, notices and pushes, commission, cash-out and payment accounts, user details
 * and settlement. Each non-empty value is a path starting with /api/v2.0 and has no scheme or
 * host, so a caller must join it to a base address before sending a request. The login,
 * registration, verification-code, maintenance and login-page notice paths share the /api/v2.0/c/
 * segment. The rest sit under feature segments such as /commission, /settlement, /user or /push.
 * The class holds only final fields and no methods, so nothing here changes at runtime.
 */
package com.android.lulutong.constant;

/**
 * Every field is a public static final String literal, which makes it a compile-time constant that
 * the Java compiler copies into each class that reads it. After changing a value, recompile every
 * dependent class, or it keeps sending the old path. Two entries are both commented as user info
 * but point at different paths: mine_info uses /statistics/user/info and getUserInfo uses
 * /user/info. Choose between them by path, not by comment. Paths are used exactly as written, and
 * that includes the capital L in the logout path.
 */
public class ApiConstants {
    //注册
    public static final String register = "/api/v2.0/c/register";
    //发送验证码
    public static final String sendcode = "/api/v2.0/c/login/send";
    //校验验证码
    public static final String code_check = "/api/v2.0/c/check/code";
    //修改登录密码
    public static final String edit_password = "/api/v2.0/c/login/password/set";
    //获取可申请的产品列表
    public static final String product_list = "";
    //获取地区列表
    public static final String provinceAndCity_list = "/api/v2.0/region/provinceAndCity/list";
    //获取省份列表
    public static final String detail_province_list = "/api/v2.0/region/province/list";
    //获取产品列表详情
    public static final String detail_product_list = "/api/v2.0/product/list";
    //修改用户地区
    public static final String region_edit = "/api/v2.0/user/region/edit";

    //密码登录
    public static final String loginByPassword = "/api/v2.0/c/login/password";

    //验证码登录
    public static final String loginBySms = "/api/v2.0/c/login/sms";
    //用户信息
    public static final String mine_info = "/api/v2.0/statistics/user/info";
    //通知公告
    public static final String notice_list = "/api/v2.0/notice/list";
    //置顶通知
    public static final String notice_top = "/api/v2.0/notice/top";
    //登录页活动公告
    public static final String config_notice_list = "/api/v2.0/c/notice/list";
    //软件最新版本
    public static final String update = "/api/v2.0/appVersion/getUpdate";
    //查看用户当前任务列表
    public static final String productDetails_list = "/api/v2.0/user/productDetails/list";
    //用户任务详情
    public static final String productDetails_summary = "/api/v2.0/user/productDetails/summary";
    //用户产品信息
    public static final String userProduct_info = "/api/v2.0/user/userProduct/info";
    //查看用户当前产品管理页的列表项
    public static final String userDetail_makeList = "/api/v2.0/statistics/user/makeList";
    //用户列表
    public static final String userDetail_userList = "/api/v2.0/user/user/list";
    //查看所有的消息列表
    public static final String msg_list = "/api/v2.0/push/list";
    //消息已点击
    public static final String msg_click = "/api/v2.0/push/click";
    //离线积分列表
    public static final String offline_list = "/api/v2.0/statistics/user/offline/score/statistics";
    //日结的用户列表
    public static final String daily_sub_user_list = "/api/v2.0/sub/user/add";
    //下级用户-产品流水
    public static final String product_userlist = "/api/v2.0/sub/user/product/list";
    //收款账户列表
    public static final String pay_account_list = "/api/v2.0/account/pay/list";
    //用户资产
    public static final String assets_list = "/api/v2.0/statistics/user/assets";
    //提现申请
    public static final String tixian = "/api/v2.0/cashout/member/add";
    //可用账户列表
    public static final String account_list = "/api/v2.0/cashout/account/list";
    //邀请码
    public static final String invitationCode = "/api/v2.0/statistics/user/invitationCode";
    //获取积分
    public static final String commission_getScore = "/api/v2.0/commission/getScore";
    //申请提现的账户列表
    public static final String cashout_page = "/api/v2.0/cashout/page";
    //添加支付宝账户
    public static final String alipay_add = "/api/v2.0/account/alipay/add";
    //修改支付宝账户
    public static final String alipay_edit = "/api/v2.0/account/alipay/edit";
    //添加银行卡账户
    public static final String bank_add = "/api/v2.0/account/bank/add";
    //修改银行卡账户
    public static final String bank_edit = "/api/v2.0/account/bank/edit";
    //修改用户名
    public static final String edit_name = "/api/v2.0/user/info/edit";
    //修改服务电话
    public static final String edit_phone = "/api/v2.0/user/phone/update";
    //申请历史
    public static final String cashout_record = "/api/v2.0/cashout/record";
    //查看是否需要公告
    public static final String launch_notice = "/api/v2.0/popups/list";
    //开屏公告已阅读
    public static final String launch_notice_click = "/api/v2.0/popups/click";
    //是否维护中
    public static final String launch_maintenance = "/api/v2.0/c/notice/maintenance";

    //首页

    //首页banner
    public static final String getBannerList = "/api/v2.0/home/swiper";

    //产品列表
    public static final String home_product_list = "/api/v2.0/home/product/list";

    //首页入口列表
    public static final String home_enter = "/api/v2.0/home/banner";

    //佣金开关
    public static final String getCommission = "/api/v2.0/commission/getCommission";

    //开启关闭佣金
    public static final String updateCommission = "/api/v2.0/commission/updateCommission";

    //佣金列表+筛选
    public static final String getCommissionPage = "/api/v2.0/commission/getCommissionPage";

    //佣金领取历史记录
    public static final String getCommissionRecordByPage = "/api/v2.0/commission/getCommissionRecordByPage";

    //佣金领取
    public static final String updatePendingCommission = "/api/v2.0/commission/updatePendingCommission";

    //领取信息汇总
    public static final String getPendingCommissionData = "/api/v2.0/commission/getPendingCommissionDataByPre";

    //任务佣金列表
    public static final String getProductCommissionDate = "/api/v2.0/commission/getProductCommissionDate";

    //任务领取佣金
    public static final String getProductTaskCommission = "/api/v2.0/commission/getProductTaskCommission";

    //根据productId获取产品信息
    public static final String getProductTaskByProductId = "/api/v2.0/commission/getProductTaskByProductId";

    //获取子用户下的佣金
    public static final String getLowerLevelCommissionByPage = "/api/v2.0/commission/getLowerLevelCommissionByPage";
    /**
     * It has no comment of its own and sits beside getLowerLevelCommissionByPage. It differs only
     * by the New prefix, in both its name and its path. Both endpoints stay reachable, and a
     * caller picks one by which constant it reads.
     */
    public static final String getNewLowerLevelCommissionByPage = "/api/v2.0/commission/getNewLowerLevelCommissionByPage";

    //佣金打款记录
    public static final String getProductFlowData = "/api/v2.0/commission/getProductFlowData";

    //退出登录
    public static final String logout = "/api/v2.0/user/Logout";

    //设置省份code
    public static final String setProvinceCode = "/api/v2.0/commission/setProvinceCode";
    /**
     * It sits next to setProvinceCode under the same /commission segment, but the two are separate
     * paths. A request to one does not reach the other endpoint.
     */
    public static final String setFrontCode = "/api/v2.0/commission/setFrontCode";
    //修改用户头像
    public static final String uploadHeadImage = "/api/v2.0/user/update/headImage";

    //未开始接单的任务列表
    public static final String makeListType = "/api/v2.0/product/makeListType";
    /**
     * It is listed among the task-list entries but lives under /api/v2.0/commission, not /product.
     * The path segment decides which server area gets the request, not where the constant sits in
     * this class.
     */
    public static final String updateSaleRead = "/api/v2.0/commission/updateSaleRead";

    //审核完成审核
    public static final String updateStatus = "/api/v2.0/commission/makelist/updateStatus";
    //上传完成截图
    public static final String makeList_html = "/api/v2.0/commission/makeList/html";
    //批量完成任务
    public static final String updateCommissionBatch = "/api/v2.0/commission/updateCommissionBatch";
    //用户信息
    public static final String getUserInfo = "/api/v2.0/user/info";

    //接单
    public static final String makelist_allow = "/api/v2.0/commission/makelist/allow";
    //拒单
    public static final String makelist_deny = "/api/v2.0/commission/makelist/deny";


    //是否有消息需要看（首页消息小红点）
    public static final String msg_hasNew = "/api/v2.0/push/new";

    //刷新（重新获取）设备信息
    public static final String equipment_update = "/api/v2.0/user/equipment/update";


    //获取报税码
    public static final String getSettlementCode = "/api/v2.0/commission/getSettlementCode";

    //获取结算数据
    public static final String getSettlementData = "/api/v2.0/settlement/getSettlementData";

    //获取下载邮箱
    public static final String getDownloadEmail = "/api/v2.0/settlement/getDownloadEmail";

    //下载exl到邮箱
    public static final String downloadToEmail = "/api/v2.0/settlement/downloadToEmail";

    //订单数据列表
    public static final String getSettlementDataByProduct = "/api/v2.0/settlement/getSettlementDataByProduct";
    //日期数据汇总
    public static final String getSettlementDataByDate = "/api/v2.0/settlement/getSettlementDataByDate";

    //订单数据详情
    public static final String getSettlementDetail = "/api/v2.0/settlement/getSettlementDetail";

    //获取结算页积分明细
    public static final String getSettlementIntegralDetail = "/api/v2.0/settlement/getSettlementIntegralDetail";



}
