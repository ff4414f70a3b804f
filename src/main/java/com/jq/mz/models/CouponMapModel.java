/*
 * Pairs two strings, an info value and a type value, both set in the constructor and replaceable
 * through setters.
 */
package com.jq.mz.models;

public class CouponMapModel {

    /**
     * preferentialInfo : 30, 50
     * preferentialType : 1,0
     */

    private String preferentialInfo;
    /**
     * Per the sample above, each value may hold several comma-separated entries; nothing in this
     * class splits, parses or checks them.
     */
    private String preferentialType;

    public CouponMapModel(String preferentialInfo, String preferentialType) {
        this.preferentialInfo = preferentialInfo;
        this.preferentialType = preferentialType;
    }

    public String getPreferentialInfo() {
        return preferentialInfo;
    }

    public void setPreferentialInfo(String preferentialInfo) {
        this.preferentialInfo = preferentialInfo;
    }

    public String getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        this.preferentialType = preferentialType;
    }
}
