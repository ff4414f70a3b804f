/*
 * Declares one callback that delivers a CouponRainInfoModel when the countdown animation ends.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.CouponRainInfoModel;

public interface RedBagRainCountDownDialogCountDownEndListener {
    void animationEnd(CouponRainInfoModel data);
}
