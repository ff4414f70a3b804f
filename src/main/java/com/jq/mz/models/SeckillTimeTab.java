package com.jq.mz.models;

import android.text.TextUtils;

public class SeckillTimeTab {
    private boolean selected;
    private long beginTime;
    private String beginTimeStr;
    private long currentTime;
    private long endTime;
    private String type;
    private String content;
    private String startHoursMin;
    private long currentCopyTime;
    private String resourceType;
    private LastTimeMode lastTime;

    public long getBeginTime() {
        return beginTime;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getContent() {
        return content;
    }

    public String getStartHoursMin() {
        return startHoursMin;
    }

    public long getCurrentCopyTime() {
        return currentCopyTime;
    }

    public String getResourceType() {
        return resourceType;
    }

    public LastTimeMode getLastTime() {
        return lastTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartHoursMin(String startHoursMin) {
        this.startHoursMin = startHoursMin;
    }

    public void setCurrentCopyTime(long currentCopyTime) {
        this.currentCopyTime = currentCopyTime;
    }

    public int getType() {
        return TextUtils.isEmpty(type) ? 0 : Integer.valueOf(type);
    }
}
