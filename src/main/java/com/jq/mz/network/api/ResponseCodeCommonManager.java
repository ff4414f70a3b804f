package com.jq.mz.network.api;

/**
 * 网络请求返回码管理类
 */
public class ResponseCodeCommonManager {

    // 返回success
    public static final String SUCCESS = "0000";

    // 返回失败默认提示码
    public static final String DEFAULT = "0001";
    // 网络不对,需要提示
    public static final String DEFAULT_NETWORK_NOTCONNECT = "0002";
    // 域名解析失败
    public static final String DEFAULT_UNKNOWHOST = "0003";
    // 数据解析异常
    public static final String DEFAULT_JSONSYNTAXEX = "0004";
    // 连接超时
    public static final String DEFAULT_SOCKETTIMEOUT = "0005";
    // 连接失败
    public static final String DEFAULT_CONNECTEX = "0006";
    // 空指针
    public static final String DEFAULT_NULLPOINT = "0007";
    // 重复点击
    public static final String DEFAULT_DOUBLECLICK = "0009";

    // 用户未登录
    public static final String DEFAULT_NOTLOGIN = "1001";
    // token失效
    public static final String DEFAULT_TOKENOUTOFDATE = "1002";
    // 需要提示
    public static final String DEFAULT_SHOWTOAST = "4004";

    // 未知错误
    public static final String DEFAULT_UNKNOW = "9999";

    // 黑名单用户
    public final static String DEFAULT_BLACKUSER = "4006";
}
