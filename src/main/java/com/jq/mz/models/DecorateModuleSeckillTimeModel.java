package com.jq.mz.models;

public class DecorateModuleSeckillTimeModel {
    private int beginTime;
    private boolean currentTime;
    private String beginTimeStr;
    private String context;

    public int getBeginTime() {
        return beginTime;
    }

    public boolean getCurrentTime() {
        return currentTime;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public String getContext() {
        return context;
    }
}
