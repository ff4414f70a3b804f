/*
 * Read-only pair of an acceptStation text and an acceptTime string, with no setters.
 */
package com.jq.mz.models;

public class TactInfoModel {
    private String acceptStation;
    private String acceptTime;

    public String getAcceptStation() {
        return acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }
}
