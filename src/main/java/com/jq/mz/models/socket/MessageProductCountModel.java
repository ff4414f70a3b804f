/*
 * Read-only payload with an int productCount and a CardProduct list; nothing here checks that the
 * count matches the list size.
 */
package com.jq.mz.models.socket;

import com.jq.mz.models.CardProduct;
import java.util.List;

public class MessageProductCountModel {
    private int productCount;
    private List<CardProduct> productList;

    public int getProductCount() {
        return productCount;
    }

    public List<CardProduct> getProductList() {
        return productList;
    }
}
