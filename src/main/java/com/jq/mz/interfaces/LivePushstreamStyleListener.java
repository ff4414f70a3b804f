/*
 * Declares two no-argument callbacks, pushStreamUserSefl and pushStreamUserOther, which share no
 * state.
 */
package com.jq.mz.interfaces;

/**
 * 直播推流监听
 */
public interface LivePushstreamStyleListener {
    void pushStreamUserSefl();

    void pushStreamUserOther();
}
