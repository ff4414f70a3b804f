/*
 * Pairs a brand group id with a boolean that defaults to false.
 */
package com.jq.mz.models;

public class BrandGroupCollect {
    private String brandGroupId;
    private boolean isCoolect;

    public String getBrandGroupId() {
        return brandGroupId;
    }

    public void setBrandGroupId(String brandGroupId) {
        this.brandGroupId = brandGroupId;
    }

    /**
     * Accessors are named isCoolect / setCoolect, matching the field's spelling.
     */
    public boolean isCoolect() {
        return isCoolect;
    }

    public void setCoolect(boolean coolect) {
        isCoolect = coolect;
    }
}
