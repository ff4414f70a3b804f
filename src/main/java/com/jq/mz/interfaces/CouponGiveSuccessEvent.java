/*
 * Event with no fields; its type alone signals that it happened.
 */
package com.jq.mz.interfaces;

/**
 * 描述：优惠券赠送成功事件提示
 */

public class CouponGiveSuccessEvent {

    public CouponGiveSuccessEvent() {
    }
}
