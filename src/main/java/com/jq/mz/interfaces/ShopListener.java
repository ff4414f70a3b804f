/*
 * Declares shop page callbacks: product click by a products string, menu and goods toggles that
 * pass booleans, classification and service clicks, a coupon fetch with a ShopCouponModel, a
 * recommendation by two ids, and collection.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.ShopCouponModel;

/**
 * 商品区域
 *
 */
public interface ShopListener {
        //商品点击
    void itemClick(String products);
    void menuListener(boolean isCheck);
    void defaultgoodsSelectListener(boolean isSelect);
    void newgoodsSelectListener(boolean isSelect);
    void classificationSelectListener();
    //商品区域的服务点击
    void serviceClick();

    void getCoupon(ShopCouponModel item);
    //点击推荐
    void recommendClick(String id,String madeinId);
    //点击收藏
    void collectionClick();

}
