/*
 * Carries two configuration values, an int and a WebSocket URL string, through plain getters and
 * setters.
 */
package com.jq.mz.network.models.responses;

public class SysConfigResponse {

    /**
     * Being a primitive int, this reads 0, not null, until its setter runs.
     */
    private int viewProductTime;//打开商品页面的时间
    private String websocketUrl;

    public int getViewProductTime() {
        return viewProductTime;
    }

    public void setViewProductTime(int viewProductTime) {
        this.viewProductTime = viewProductTime;
    }

    public String getWebsocketUrl() {
        return websocketUrl;
    }

    public void setWebsocketUrl(String websocketUrl) {
        this.websocketUrl = websocketUrl;
    }
}
