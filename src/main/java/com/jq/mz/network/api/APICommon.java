/*
 * Holds the server addresses used by the app's network layer. Every request URL is built once,
 * when the class loads, by appending a path to BASE_URL, so changing BASE_URL moves every endpoint
 * together. A separate WebSocket address is kept for chat. The request constants have
 * package-private access, so only classes in this package, such as HttpInterfaceManager, can read
 * them; only BASE_URL and BASE_CHATWEBSOCKET are public.
 */
package com.jq.mz.network.api;

/**
 * Each constant is the plain concatenation of BASE_URL and a relative path. For example,
 * SYSTEM_CONFIG becomes BASE_URL followed by "api/n/getSysConfig". The paths fall under either
 * "api/n/" or "api/y/", and a new endpoint should follow the same pattern so that it stays under
 * BASE_URL.
 */
public class APICommon {

    // 基地址
    public static final String BASE_URL = "http://api.shop.example/appService/";

    //聊天长链接
    public static final String BASE_CHATWEBSOCKET="ws://chat.shop.example/chatService/chatWebsocket/";

    // 系统配置
    static String SYSTEM_CONFIG = BASE_URL + "api/n/getSysConfig";
    // 验证手机号是否注册
    static String SYSTEM_MOBILE_REGIEST = BASE_URL + "api/n/mobileIsReg";
    // 余额充值
    static String BALANCE_RECHARGE = BASE_URL + "api/y/rechargeCouponBalance";
    // 查询栏目商品
    static String LIST_CATEGORY_PRODUCT = BASE_URL + "api/n/getColumnProduct";
    // 优惠券明细
    static String LIST_COUPON_BALANCE_DETAIL = BASE_URL + "api/y/couponBalanceDtlList";
    // 积分明细
    static String LIST_INTEGER_BALANCE_DETAIL = BASE_URL + "api/y/agent/integralBalanceDtlList";
    // 我的-任务模块
    static String MINE_TASKINFO = BASE_URL + "api/y/task/getMemberTaskInfo";
    // 我的-收益信息
    static String MINE_GAININFO = BASE_URL + "api/y/agent/gainInfo";
    // 我的-任务-查看商品
    static String MINE_TASK_MEMBERVIEW = BASE_URL + "api/y/task/memberViewProduct";
    // 我的-任务-签到
    static String MINE_TASK_SIGN = BASE_URL + "api/y/task/memberSignIn";
    // 我的-粉丝-粉丝首页
    static String MINE_FANS_INDEX = BASE_URL + "api/y/agent/memberIndex";
    // 我的-粉丝-粉丝详细
    static String MINE_FANS_LIST = BASE_URL + "api/y/agent/memberList";
    // 我的-提现信息
    static String WITHDRAW_CONFIG = BASE_URL + "api/y/agent/getWithdrawConfig";
    // 我的-提现-会员提现银行卡
    static String WITHDRAW_BRANK_LIST = BASE_URL + "api/y/agent/memberBankList";
    // 我的-提现-提现记录
    static String WITHDRAW_RECORD_LIST = BASE_URL + "api/y/agent/withdrawList";
    // 我的-提现-保存会员提现卡
    static String WITHDRAW_SAVEMEMBER_BANK = BASE_URL + "api/y/agent/saveMemberBank";
    // 我的-提现-银行下拉列表
    static String BRANK_LIST = BASE_URL + "api/n/bankList";
    // 我的-提现-删除会员提现卡
    static String WITHDRAW_DELETEMEMBER_BANK = BASE_URL + "api/y/agent/deleteMemberBank";
    // 我的-提现-保存提现单
    static String WITHDRAW_SAVE_ORDER = BASE_URL + "api/y/agent/saveWithdrawOrder";

    // 我的-分享信息
    static String MINE_SHARE_INFO = BASE_URL + "api/y/getShareInfo";
    // 我的-获取个人信息
    static String MINE_USERINFO = BASE_URL + "api/y/getUserInfo";
    // 我的-获取订单状态
    static String MINE_ORDER_COUNT = BASE_URL + "api/y/getUserOrderCount";
    // 我的-获取聊天服务
    static String MINE_CUSTOM_SERVICE_CHATINFO = BASE_URL + "api/y/chat/getChatInfo";
    // 我的-获取聊天消息历史记录
    static String MINE_CUSTOM_SERVICE_CHATLIST = BASE_URL + "api/y/chat/getChatDtlList";
    // 我的-实名认证信息
    static String MINE_AUTHENTION_INFO_GET = BASE_URL + "api/y/getAuthenticationInfo";
    // 我的-提交实名认证信息
    static String MINE_AUTHENTION_INFO_SUBMIT = BASE_URL + "api/y/memberAuthentication";

}
