/*
 * Read-only payload pairing a productId with a salePrice, both strings.
 */
package com.jq.mz.models.socket;

public class MessageProcutChangpruceModel {
    private String productId;
    private String salePrice;

    public String getProductId() {
        return productId;
    }

    public String getSalePrice() {
        return salePrice;
    }
}
