/*
 * Event wrapping one floating-window ad response; the constructor stores it, and the getter and
 * setter read or replace it while the event is passed around.
 */
package com.jq.mz.interfaces;

import com.jq.mz.network.models.responses.GetFloatingWindowAdResponse;

/**
 * 描述：浮屏广告事件
 */

public class FloatingAdEvent {
    /**
     * Held by reference, so later changes to the response object are visible through the event.
     */
    private GetFloatingWindowAdResponse getFloatingWindowAdResponse;

    public FloatingAdEvent(GetFloatingWindowAdResponse getFloatingWindowAdResponse) {
        this.getFloatingWindowAdResponse = getFloatingWindowAdResponse;
    }

    public GetFloatingWindowAdResponse getGetFloatingWindowAdResponse() {
        return getFloatingWindowAdResponse;
    }

    public void setGetFloatingWindowAdResponse(GetFloatingWindowAdResponse getFloatingWindowAdResponse) {
        this.getFloatingWindowAdResponse = getFloatingWindowAdResponse;
    }
}
