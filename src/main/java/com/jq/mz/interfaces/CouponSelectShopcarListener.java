/*
 * Callback that hands over a selected platform coupon entry.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.PlatformCouponsList;

public interface CouponSelectShopcarListener {

    void getPlatCoupon(PlatformCouponsList platformCouponsList);
}
