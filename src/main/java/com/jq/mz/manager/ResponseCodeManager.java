/*
 * Table of four-digit string result codes: 0000 for success, codes in the 000x range for local
 * request failures, 1001 and 1002 for the not-logged-in and token-expired states, 4004 and 4006
 * for the toast and blacklisted-user cases, and 9999 for an unknown result.
 */
package com.jq.mz.manager;

/**
 * @ClassName 网络请求返回码管理类
 * @Description 根据返回码判定Token是否过期
 */

public class ResponseCodeManager {

    /*请求成功*/
    public static final String SUCCESS = "0000";
    /*请求失败*/
    public static final String DEFAULT = "0001";
    /*网络未连接*/
    public static final String DEFAULT_NETWORK_NOTCONNECT = "0002";
    /*未知主机*/
    public static final String DEFAULT_UNKNOWHOST = "0003";
    /*json语法异常*/
    public static final String DEFAULT_JSONSYNTAXEX = "0004";
    /*请求超时*/
    public static final String DEFAULT_SOCKETTIMEOUT = "0005";
    /*未连接到服务器*/
    public static final String DEFAULT_CONNECTEX = "0006";
    /*空指针异常*/
    public static final String DEFAULT_NULLPOINT = "0007";
    /*双击操作*/
    public static final String DEFAULT_DOUBLECLICK = "0009";
    /*提示异常toast*/
    public static final String DEFAULT_SHOWTOAST = "4004";
    /*未登陆*/
    public static final String DEFAULT_NOTLOGIN = "1001";
    /*Token过期*/
    public static final String DEFAULT_TOKENOUTOFDATE = "1002";
    /*黑名单用户*/
    public static final String DEFAULT_BLACKUSER = "4006";

    /**
     * Catch-all code for any result not matched above; since every code is a String, compare codes
     * with equals.
     */
    public static final String DEFAULT_UNKNOW = "9999";
}
