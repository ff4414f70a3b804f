/*
 * Holds one read-only int sourceType, which stays 0 when absent.
 */
package com.jq.mz.models;

public class WebPhotoControllModel {
    private int sourceType;

    public int getSourceType() {
        return sourceType;
    }
}
