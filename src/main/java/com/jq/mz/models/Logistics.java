/*
 * Two-string holder for a logistics entry's title and date text. The date is stored exactly as
 * given and never parsed, so formatting and ordering are left to callers, and both values are null
 * until set.
 */
package com.jq.mz.models;

public class Logistics {

    private String logisticsTitle;

    private String logisticsDate;

    public String getLogisticsTitle() {
        return logisticsTitle;
    }

    public void setLogisticsTitle(String logisticsTitle) {
        this.logisticsTitle = logisticsTitle;
    }

    public String getLogisticsDate() {
        return logisticsDate;
    }

    public void setLogisticsDate(String logisticsDate) {
        this.logisticsDate = logisticsDate;
    }

}
