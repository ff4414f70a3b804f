/*
 * Callbacks for a seckill tap, a SingleNewEnjoyModel item tap and adding a coupon.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.SingleNewEnjoyModel;

public interface UsershareListener {

    void setNewUserSeckillClickListener();

    void setOnItemClickListener(SingleNewEnjoyModel item);

    void addCoupon();
}
