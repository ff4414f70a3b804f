/*
 * Read-only mall content: one ShoppingMallAdlistModel and a list of ShoppingMallCategoryList
 * items, each returned by reference from its getter.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.ShoppingMallAdlistModel;
import com.jq.mz.models.ShoppingMallCategoryList;
import java.util.List;

public class ShoppingMallContentResponse {
    private ShoppingMallAdlistModel shoppingMallAdlist;
    /**
     * Null unless something fills it, so a caller checks before iterating.
     */
    private List<ShoppingMallCategoryList> categoryList;

    public ShoppingMallAdlistModel getShoppingMallAdlist() {
        return shoppingMallAdlist;
    }

    public List<ShoppingMallCategoryList> getCategoryList() {
        return categoryList;
    }
}
