/*
 * Callbacks that report a chosen coupon's id and its value separately.
 */
package com.jq.mz.interfaces;

public interface GetCouponListener {
    void getId(String couponId);
    void getValue(String couponValue);
}
