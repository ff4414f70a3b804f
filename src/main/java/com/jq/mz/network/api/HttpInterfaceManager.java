/*
 * Offers one static method per server endpoint, and every method does the same two steps. It wraps
 * the caller's object in a ResquestParent and serializes that wrapper to a JSON string with the
 * shared Gson instance. It then hands the string to HttpUtilsCommon.post together with the
 * matching APICommon URL and the caller's tag. None of the methods returns a value: results,
 * including the offline case where post calls onError with empty codes, arrive only through the
 * callback. The callback's type argument T decides how ResponseCallback parses the server's
 * returnData.
 */
package com.jq.mz.network.api;

import com.jq.mz.network.models.ResquestParent;
import com.jq.mz.utils.GsonInstance;

/**
 * Holds no state, so its methods can be called in any order and from any caller. The body is
 * serialized before posting, so it reflects obj as it was at the moment of the call.
 */
public class HttpInterfaceManager {

    /**
     * 系统配置
     */
    public static <T> void getSysConfig(String tag, Object obj, ResponseCallback<T> callback) {
        // The JSON body is the Gson form of a ResquestParent built from obj, not of obj itself, so
        // the server sees the wrapper's shape.
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // Posts to BASE_URL plus "api/n/getSysConfig". OkHttpUtils execute runs asynchronously, so
        // this returns at once and the outcome reaches callback later.
        HttpUtilsCommon.post(tag, APICommon.SYSTEM_CONFIG, params, callback);
    }

    /**
     * 查询栏目商品
     */
    public static <T> void getColumnProduct(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // Targets "api/n/getColumnProduct". With T as String, ResponseCallback hands back the raw
        // returnData text instead of a Gson-parsed object.
        HttpUtilsCommon.post(tag, APICommon.LIST_CATEGORY_PRODUCT, params, callback);
    }

    /**
     * 验证手机号是否已注册
     */
    public static <T> void isMobileRegiest(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // Targets "api/n/mobileIsReg". Any reply whose returnCode is not "0000" arrives in
        // callback.onError, not onResponse.
        HttpUtilsCommon.post(tag, APICommon.SYSTEM_MOBILE_REGIEST, params, callback);
    }

    /**
     * 查询优惠券明细
     */
    public static <T> void couponBalanceDtlList(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // Targets "api/y/couponBalanceDtlList". The server's count comes back as the returnSize
        // string argument of onResponse, and it is empty when the reply has no such field.
        HttpUtilsCommon.post(tag, APICommon.LIST_COUPON_BALANCE_DETAIL, params, callback);
    }

    /**
     * 查询积分明细
     */
    public static <T> void integralBalanceDtlList(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // Uses LIST_INTEGER_BALANCE_DETAIL, whose path is "api/y/agent/integralBalanceDtlList".
        HttpUtilsCommon.post(tag, APICommon.LIST_INTEGER_BALANCE_DETAIL, params, callback);
    }

    /**
     * 余额充值
     */
    public static <T> void rechargeCouponBalance(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // The method and constant names differ here: rechargeCouponBalance posts to
        // BALANCE_RECHARGE, which is "api/y/rechargeCouponBalance".
        HttpUtilsCommon.post(tag, APICommon.BALANCE_RECHARGE, params, callback);
    }

    /**
     * 获取任务信息
     */
    public static <T> void getMemberTaskInfo(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.MINE_TASKINFO, params, callback);
    }

    /**
     * 获取收益信息
     */
    public static <T> void gainInfo(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.MINE_GAININFO, params, callback);
    }

    /**
     * 我的-任务-查看商品
     */
    public static <T> void memberViewProduct(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.MINE_TASK_MEMBERVIEW, params, callback);
    }

    /**
     * 我的-任务-签到
     */
    public static <T> void memberSignIn(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // Targets "api/y/task/memberSignIn". Each call sends a new request, and nothing here
        // deduplicates calls.
        HttpUtilsCommon.post(tag, APICommon.MINE_TASK_SIGN, params, callback);
    }

    /**
     * 我的-粉丝-粉丝首页
     */
    public static <T> void memberFansIndex(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.MINE_FANS_INDEX, params, callback);
    }

    /**
     * 我的-粉丝-粉丝详情
     */
    public static <T> void getMemberList(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // getMemberList uses MINE_FANS_LIST ("api/y/agent/memberList"), while memberFansIndex
        // above uses MINE_FANS_INDEX ("api/y/agent/memberIndex").
        HttpUtilsCommon.post(tag, APICommon.MINE_FANS_LIST, params, callback);
    }

    /**
     * 我的-提现信息
     */
    public static <T> void getWithdrawConfig(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.WITHDRAW_CONFIG, params, callback);
    }

    /**
     * 我的-提现-会员提现银行卡
     */
    public static <T> void getMemberBankList(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // Reads WITHDRAW_BRANK_LIST ("api/y/agent/memberBankList"). getBankList below uses the
        // separate BRANK_LIST at "api/n/bankList".
        HttpUtilsCommon.post(tag, APICommon.WITHDRAW_BRANK_LIST, params, callback);
    }

    /**
     * 我的-提现-提现记录
     */
    public static <T> void withdrawRecordList(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.WITHDRAW_RECORD_LIST, params, callback);
    }

    /**
     * 我的-提现-保存会员提现卡
     */
    public static <T> void saveMemberBank(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // Saving and deleting a card go to separate endpoints. Nothing here chains requests, so
        // reloading the card list after either one is left to the caller.
        HttpUtilsCommon.post(tag, APICommon.WITHDRAW_SAVEMEMBER_BANK, params, callback);
    }

    /**
     * 我的-提现-银行下拉列表
     */
    public static <T> void getBankList(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.BRANK_LIST, params, callback);
    }

    /**
     * 我的-提现-删除会员提现卡
     */
    public static <T> void deleteMemberBank(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.WITHDRAW_DELETEMEMBER_BANK, params, callback);
    }

    /**
     * 我的-提现-保存提现单
     */
    public static <T> void saveWithdrawOrder(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // Targets "api/y/agent/saveWithdrawOrder", and the success or failure of the order shows
        // only in which callback hook fires.
        HttpUtilsCommon.post(tag, APICommon.WITHDRAW_SAVE_ORDER, params, callback);
    }

    /**
     * 我的-分享信息
     */
    public static <T> void getShareInfo(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.MINE_SHARE_INFO, params, callback);
    }

    /**
     * 我的-获取用户信息
     */
    public static <T> void getUserInfo(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.MINE_USERINFO, params, callback);
    }

    /**
     * 我的-获取订单状态
     */
    public static <T> void getUserOrderCount(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.MINE_ORDER_COUNT, params, callback);
    }

    /**
     * 我的-获取聊天服务
     */
    public static <T> void getChatInfo(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // Fetches chat info over plain HTTP. APICommon.BASE_CHATWEBSOCKET is not referenced by any
        // method in this class.
        HttpUtilsCommon.post(tag, APICommon.MINE_CUSTOM_SERVICE_CHATINFO, params, callback);
    }

    /**
     * 我的-获取聊天消息历史记录
     */
    public static <T> void getChatDtlList(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.MINE_CUSTOM_SERVICE_CHATLIST, params, callback);
    }

    /**
     * 查询实名认证信息
     */
    public static <T> void getAuthenticationInfo(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        HttpUtilsCommon.post(tag, APICommon.MINE_AUTHENTION_INFO_GET, params, callback);
    }

    /**
     * 提交实名认证信息
     */
    public static <T> void memberAuthentication(String tag, Object obj, ResponseCallback<T> callback) {
        String params = GsonInstance.getInstance().toJson(new ResquestParent(obj));
        // Submits to MINE_AUTHENTION_INFO_SUBMIT, while getAuthenticationInfo reads from
        // MINE_AUTHENTION_INFO_GET. Both use the same wrapper and post path.
        HttpUtilsCommon.post(tag, APICommon.MINE_AUTHENTION_INFO_SUBMIT, params, callback);

    }

}
