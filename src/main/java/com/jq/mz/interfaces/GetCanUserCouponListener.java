/*
 * Callbacks that return the usable platform coupons together with the user's chosen coupon, and
 * that report a change of the special state.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.MYPlatformCouponsList;
import com.jq.mz.models.PlatformCouponsList;

import java.util.List;

public interface GetCanUserCouponListener {

    /**
     * 选择平台优惠券（不用使用平台优惠券）
     * @param platformCouponsList
     */
    void getCouponList(List<PlatformCouponsList> platformCouponsList, MYPlatformCouponsList myCoupon);

    void chageSpecialState(boolean isSpecial);
}
