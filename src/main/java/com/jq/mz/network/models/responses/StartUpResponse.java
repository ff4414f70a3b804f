/*
 * Holds start-up values: three long times and a boot page string. The constructor's fourth
 * argument, systemBootPageId, is stored in systemBootPage, so getSystemBootPage returns whatever
 * was passed there; all getters return their fields unchanged.
 */
package com.jq.mz.network.models.responses;

public class StartUpResponse {

    public String getSystemBootPage() {
        return systemBootPage;
    }

    public void setSystemBootPage(String systemBootPage) {
        this.systemBootPage = systemBootPage;
    }

    private String systemBootPage;

    public StartUpResponse(long tranTime,
                           long sysTime,
                           long activitySelectionTime,
                           String systemBootPageId) {
        this.tranTime = tranTime;
        this.sysTime = sysTime;
        this.activitySelectionTime = activitySelectionTime;
        this.systemBootPage = systemBootPageId;
    }

    public long getTranTime() {
        return tranTime;
    }

    public void setTranTime(long tranTime) {
        this.tranTime = tranTime;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public long getActivitySelectionTime() {
        return activitySelectionTime;
    }

    public void setActivitySelectionTime(long activitySelectionTime) {
        this.activitySelectionTime = activitySelectionTime;
    }
    /**
     * Primitive longs, so any time never set reads as 0 rather than null; the class does no
     * conversion between them.
     */
    private long tranTime;
    private long sysTime;
    private long activitySelectionTime;
}
