/*
 * Callbacks to add a product SKU to the cart, with every value passed as a string, or to open
 * product details.
 */
package com.jq.mz.interfaces;

public interface AddShoppingcarListener {
    void addShoppingcar(String productId, String skuId, String count, String callUpType, String plateformCoupon, String activityId, String virtualSkuId);

    void intentProductDetail(String activityType, String activityId);
}
