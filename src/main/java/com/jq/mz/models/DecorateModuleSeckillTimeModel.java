/*
 * Read-only holder of beginTime and currentTime as longs, plus a beginTimeStr and a context
 * string.
 */
package com.jq.mz.models;

public class DecorateModuleSeckillTimeModel {
    private long beginTime;
    private long currentTime;
    /**
     * Kept apart from beginTime; nothing here derives one from the other.
     */
    private String beginTimeStr;
    private String context;

    public long getBeginTime() {
        return beginTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public String getContext() {
        return context;
    }
}
