/*
 * Callback that hands back a single coupon response.
 */
package com.jq.mz.interfaces;

import com.jq.mz.network.models.responses.CouponSingleResponse;

public interface GetIdListener {

    void getId(CouponSingleResponse response);
}
