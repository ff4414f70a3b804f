/*
 * Holds one saved-amount record: month and day date strings, a product name, a saved amount and an
 * expanded flag. It is created with the default constructor and filled by setters.
 */
package com.jq.mz.network.models.responses;

public class SVIPSaveRecordModel {

    private String monthDate;
    private String productName;
    private String saveAmount;
    /**
     * Starts true, so a new record reads as expanded until setExpanded(false) is called.
     */
    private boolean expanded = true;
    private String dayDate;

    public String getMonthDate() {
        return monthDate;
    }

    public void setMonthDate(String monthDate) {
        this.monthDate = monthDate;
    }

    // For a full date such as "yyyy-MM-dd", returns only the "MM-dd" part
    public String getDayDate() {
        // Strings of 10 or more characters yield characters 5 to 9, so a "yyyy-MM-dd HH:mm:ss"
        // value also gives "MM-dd". Shorter strings come back unchanged, and a null dayDate throws
        // a NullPointerException here.
        if (dayDate.length() > 9) {
            return dayDate.substring(5, 10);
        }
        return dayDate;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
