/*
 * Wraps a CouponRainInfoModel together with three boolean flags and a systemCurrentTime long.
 */
package com.jq.mz.models;

public class CouponRainInfoResponse {
    private boolean rain;
    private boolean participated;
    /**
     * The one field with a setter; the other fields have getters only.
     */
    private boolean displayRedBagRain;
    private CouponRainInfoModel couponRain;
    private long systemCurrentTime;

    public CouponRainInfoModel getCouponRain() {
        return couponRain;
    }

    public long getSystemCurrentTime() {
        return systemCurrentTime;
    }

    public boolean isRain() {
        return rain;
    }

    public boolean isParticipated() {
        return participated;
    }

    public boolean isDisplayRedBagRain() {
        return displayRedBagRain;
    }

    public void setDisplayRedBagRain(boolean displayRedBagRain) {
        this.displayRedBagRain = displayRedBagRain;
    }
}
