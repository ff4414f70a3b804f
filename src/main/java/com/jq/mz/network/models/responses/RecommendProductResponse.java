/*
 * Holds two independent lists, recommended products and recommendation menus, each behind a plain
 * getter and setter. No constructor is declared, so both lists are null until their setters are
 * called.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.RecommendProductMenuBean;
import com.jq.mz.models.ShoppingMallDataMode;

import java.util.List;

public class RecommendProductResponse {
    private List<ShoppingMallDataMode> recommendedProducts;
    private List<RecommendProductMenuBean> productRecommendedMenus;

    public List<ShoppingMallDataMode> getRecommendedProducts() {
        return recommendedProducts;
    }

    public void setRecommendedProducts(List<ShoppingMallDataMode> recommendedProducts) {
        this.recommendedProducts = recommendedProducts;
    }

    public List<RecommendProductMenuBean> getProductRecommendedMenus() {
        return productRecommendedMenus;
    }

    public void setProductRecommendedMenus(List<RecommendProductMenuBean> productRecommendedMenus) {
        this.productRecommendedMenus = productRecommendedMenus;
    }
}
