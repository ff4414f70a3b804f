/*
 * Declares share result callbacks that pass the ShareSDK Platform and action code, with the result
 * map on success and the Throwable on error.
 */
package com.jq.mz.interfaces;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * 分享提现的点击监听
 */
public interface ShareClickListener <T>{
    void shareSuccess(Platform platform, int action, HashMap<String, Object> result);
    void shareError(Platform platform, int action, Throwable throwable);
    void shareCancel(Platform platform, int action);
}
