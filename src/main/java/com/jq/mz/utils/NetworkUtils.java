package com.jq.mz.utils;

import com.jq.mz.MyApplication;

/**
 * Connectivity check against the application context.
 */
public class NetworkUtils {

    public static boolean isConnected() {
        return NetUtil.getIsHasNetWorkState(MyApplication.getInstance());
    }
}
