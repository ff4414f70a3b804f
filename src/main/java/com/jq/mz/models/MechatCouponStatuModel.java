/*
 * Two boolean status flags for a coupon, canUse and otherUse. Both start false and have no logic
 * beyond their getters and setters.
 */
package com.jq.mz.models;

public class MechatCouponStatuModel {

    private boolean canUse =false;
    private boolean otherUse=false;

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public boolean isOtherUse() {
        return otherUse;
    }

    public void setOtherUse(boolean otherUse) {
        this.otherUse = otherUse;
    }
}
