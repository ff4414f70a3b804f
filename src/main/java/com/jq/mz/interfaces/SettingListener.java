package com.jq.mz.interfaces;

/**
 * Each management entry has its own no-argument callback.
 */
public interface SettingListener {

    //管理直播信息
    void LiverMessageListener();
    //管理直播内的商品
    void addProductListener();
    //管理直播的公告
    void NoticeListener();
    //管理直播的广告页
    void BannerListener();
    //管理直播的禁言功能
    void ForbiddenListener();
    //管理直播的粉丝推送
    void fansPushListener();
    //存储卡
    void mechtCardListener();
}
