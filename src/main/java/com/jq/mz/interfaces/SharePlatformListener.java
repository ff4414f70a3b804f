/*
 * Declares one method per share target. The WeChat method takes userName, path, type and webpage
 * on top of the shared title, subtitle, url and cover path, and cancelShare does nothing by
 * default.
 */
package com.jq.mz.interfaces;

public interface SharePlatformListener {
    void wechatShare(String title, String subTitle, String url, String covePath,String userName, String path, int type, String webpage);

    void wechatFriendShare(String title, String subTitle, String url, String covePath);

    void weiboShare(String title, String subTitle, String url, String covePath);

    void qqShare(String title, String subTitle, String url, String covePath);

    void saveLocalShare();

    default void cancelShare(){
    }
}
