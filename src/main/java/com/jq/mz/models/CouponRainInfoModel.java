/*
 * Serializable, read-only description of one coupon rain, with its status, id, picture, timing
 * values and a bombPercent double.
 */
package com.jq.mz.models;

import java.io.Serializable;

public class CouponRainInfoModel implements Serializable {
    private String status;
    /**
     * startTime and endTime are plain long values; nothing here checks their order or converts
     * their unit.
     */
    private long startTime;
    private long endTime;
    private String id;
    private int gameSeconds;
    private double bombPercent;
    private String pic;

    public String getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getGameSeconds() {
        return gameSeconds;
    }

    public double getBombPercent() {
        return bombPercent;
    }

    public String getPic() {
        return pic;
    }
}
