/*
 * Holds five order counts as strings and hands them out as ints. Each getter parses on every call:
 * null or empty gives 0 and digit text gives its value. The setters store any text without
 * checking it, so a bad value only shows up when it is read.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

public class UserOrderCountResponse {

    /** 待支付条数 */
    private String unpaidCount;
    /**	待发货条数 */
    private String shipmentPendingCount;
    /**	待收货条数 */
    private String afterReceivingCount;
    /**	退款中条数 */
    private String customerServiceCount;
    /** 待评价条数 */
    private String unCommentCount;

    /**
     * Stores the five strings as given. There is no no-argument constructor, so code calling new
     * must pass all five values.
     */
    public UserOrderCountResponse(String unpaidCount,String shipmentPendingCount, String afterReceivingCount, String customerServiceCount, String unCommentCount) {
        this.unpaidCount = unpaidCount;
        this.shipmentPendingCount = shipmentPendingCount;
        this.afterReceivingCount = afterReceivingCount;
        this.customerServiceCount = customerServiceCount;
        this.unCommentCount = unCommentCount;
    }


    public int getUnCommentCount() {
        // Integer.valueOf parses the text and the result is auto-unboxed: "3" gives 3 and "" gives
        // 0. Text such as " 3", "1.0" or a number past 2147483647 throws NumberFormatException,
        // and the four getters below follow the same rule.
        return TextUtils.isEmpty(unCommentCount) ? 0 : Integer.valueOf(unCommentCount);
    }


    public void setUnCommentCount(String unCommentCount) {
        this.unCommentCount = unCommentCount;
    }


    public int getUnpaidCount() {
        return TextUtils.isEmpty(unpaidCount) ? 0 : Integer.valueOf(unpaidCount);
    }

    public void setUnpaidCount(String unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public int getShipmentPendingCount() {
        return TextUtils.isEmpty(shipmentPendingCount) ? 0 : Integer.valueOf(shipmentPendingCount);
    }

    public void setShipmentPendingCount(String shipmentPendingCount) {
        this.shipmentPendingCount = shipmentPendingCount;
    }

    public int getAfterReceivingCount() {
        return TextUtils.isEmpty(afterReceivingCount) ? 0 : Integer.valueOf(afterReceivingCount);
    }

    public void setAfterReceivingCount(String afterReceivingCount) {
        this.afterReceivingCount = afterReceivingCount;
    }

    public int getCustomerServiceCount() {
        return TextUtils.isEmpty(customerServiceCount) ? 0 : Integer.valueOf(customerServiceCount);
    }

    public void setCustomerServiceCount(String customerServiceCount) {
        this.customerServiceCount = customerServiceCount;
    }
}
