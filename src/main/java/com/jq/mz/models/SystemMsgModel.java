/*
 * Holds one system message's display date and content, plus a numeric time. The constructor sets
 * only date and content, so sysTime stays 0 until setSysTime is called. systemContent is declared
 * at the bottom of the class but is an ordinary field, assigned in the constructor.
 */
package com.jq.mz.models;

public class SystemMsgModel {
    private String systemDate;
    private long sysTime;

    public SystemMsgModel(String systemDate, String systemContent) {
        this.systemDate = systemDate;
        this.systemContent = systemContent;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public String getSystemDate() {
        return systemDate;
    }

    public void setSystemDate(String systemDate) {
        this.systemDate = systemDate;
    }

    public String getSystemContent() {
        return systemContent;
    }

    public void setSystemContent(String systemContent) {
        this.systemContent = systemContent;
    }

    private String systemContent;
}
