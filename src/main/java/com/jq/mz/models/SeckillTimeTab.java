package com.jq.mz.models;

public class SeckillTimeTab {
    private boolean selected;
    private long beginTime;
    private String beginTimeStr;
    private String currentTime;
    private String endTime;
    private int type;
    private String content;
    private String startHoursMin;
    private String currentCopyTime;
    private String resourceType;

    public long getBeginTime() {
        return beginTime;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getStartHoursMin() {
        return startHoursMin;
    }

    public String getCurrentCopyTime() {
        return currentCopyTime;
    }

    public String getResourceType() {
        return resourceType;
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

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartHoursMin(String startHoursMin) {
        this.startHoursMin = startHoursMin;
    }

    public void setCurrentCopyTime(String currentCopyTime) {
        this.currentCopyTime = currentCopyTime;
    }
}
