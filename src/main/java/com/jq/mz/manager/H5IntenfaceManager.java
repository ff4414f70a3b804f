/*
 * Builds strings in javascript: URL form that call named functions in the page. Each builder is
 * static and keeps no state. Arguments are concatenated into double-quoted literals, so numbers
 * and booleans arrive in the page as text, not as JavaScript numbers or booleans. The caller
 * decides where the returned string is loaded.
 */
package com.jq.mz.manager;

/**
 * @Description H5所有的接口
 */
public class H5IntenfaceManager {

    //从app获取memberid给H5
    public static String getMemberId(String res, String msg, String data,String memberId) {
        // For res "1", msg "ok", data "d" and memberId "42" the result is
        // javascript:getMemberId("1","ok","d","42").
        return "javascript:getMemberId(\""+res+"\",\""+msg+"\",\""+data+"\",\""+memberId+"\")";
    }

    //从app获取memberid给H5
    public static String getMemberId(String res, String msg, String data,String memberId,int commonValue) {
        // Same call with a fifth argument; a commonValue of 3 is sent as the quoted text "3".
        return "javascript:getMemberId(\""+res+"\",\""+msg+"\",\""+data+"\",\""+memberId+"\",\""+commonValue+"\")";
    }

    //Fragment刷新列表的接口
    public static String refreshView() {
        return  "javascript:couponList()";
    }

    // 把H5底部按钮的高度传给H5
    public static String getPageBottom(int bottomHeight) {
        return "javascript:getPageBottom(\""+bottomHeight+"\")";
    }

    // app通知H5签到提醒状态
    public static String checkInReminderCallback(boolean status) {
        // A status of true yields javascript:checkInReminderCallback("true"), so the page receives
        // the string rather than a boolean.
        return "javascript:checkInReminderCallback(\""+status+"\")";
    }

    // 积分抽奖分享链接
    public static String integralDrawShare(int shareQuantity) {
        return "javascript:integralDrawShare(\""+shareQuantity+"\")";
    }

    // 调用pv统计
    public static String appUnloadAddPv() {
        return "javascript:appUnloadAddPv()";
    }

    // 从APP传递参数
    public static String getAppParams() {
        return "";
    }

    //获取H5pageType
    public static String getH5PageType() {
        return  "javascript:getH5PageType()";
    }

    //刷新降价页面
    public static String refleshReducePricePage() {
        return "javascript:refleshReducePricePage()";
    }

    //获取积分抽奖分享信息
    public static String getIntegralDrawShareInfo() {
        return "javascript:getIntegralDrawShareInfo()";
    }
}
