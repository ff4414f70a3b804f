/*
 * Holds one seckill time tab: begin, end and current times as longs, display strings, a selection
 * flag and a type. getLastTime compares currentTime against the two bounds to pick the countdown,
 * and since it reads only stored fields, its result changes only when currentTime is set again
 * through its setter.
 */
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
    /**
     * Stored apart from currentTime; nothing here links the two.
     */
    private long currentCopyTime;
    private String resourceType;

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

    /** Time left to the next boundary: type 2 before the start, 1 while running, 5 after the end. */
    public LastTimeMode getLastTime() {
        // Bounds are checked in order, so a currentTime equal to beginTime counts as running; for
        // beginTime 1000, endTime 5000 and currentTime 400 the result holds 600 with type 2, and
        // at 3000 it holds 2000 with type 1.
        if (currentTime < beginTime) {
            return new LastTimeMode(beginTime - currentTime, 2, "2,4");
        }
        if (currentTime < endTime) {
            return new LastTimeMode(endTime - currentTime, 1, "1,3");
        }
        // From endTime on, the remaining time is 0.
        return new LastTimeMode(0, 5, "5");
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

    /**
     * The type is stored as text and converted only when getType is called.
     */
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
        // A null or empty type gives 0; otherwise the text is parsed, so "3" gives 3, and a
        // non-numeric value throws NumberFormatException.
        return TextUtils.isEmpty(type) ? 0 : Integer.valueOf(type);
    }
}
