/*
 * Declares one callback that passes an OrderGoodsItem.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.OrderGoodsItem;

public interface ProductCouponListener {
    void selectProductCouponListener(OrderGoodsItem projectBean);
}
