package com.jq.mz.network.models.responses;

import com.jq.mz.models.ShoppingMallAdlistModel;
import java.util.List;

public class ShoppingMallContentResponse {
    private ShoppingMallAdlistModel shoppingMallAdlist;
    private List<Object> categoryList;

    public ShoppingMallAdlistModel getShoppingMallAdlist() {
        return shoppingMallAdlist;
    }

    public List<Object> getCategoryList() {
        return categoryList;
    }
}
