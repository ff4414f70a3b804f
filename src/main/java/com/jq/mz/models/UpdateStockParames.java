/*
 * Read-only pair of an activityType and an id, both strings, with no setters.
 */
package com.jq.mz.models;

public class UpdateStockParames {
    private String activityType;
    private String id;

    public String getActivityType() {
        return activityType;
    }

    public String getId() {
        return id;
    }
}
