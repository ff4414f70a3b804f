/*
 * Declares the callbacks a product list raises to its host: add to cart or buy now with an
 * AddShopCarRequest and a type string, open a product, and select or clear a property value at a
 * position.
 */
package com.jq.mz.interfaces;

import com.jq.mz.network.models.requests.AddShopCarRequest;
import com.jq.mz.network.models.responses.living.LivePlayerProductResponse;

/**
 * 选品     * 所有普通选品的都实现该接口----便于复用
 */
public interface LivePlayerProductListener {
    void addShoppingcartListener(AddShopCarRequest addShopCarRequest, String type); //type=1加入购物车  2立即购买

    void buyNowListener(AddShopCarRequest addShopCarRequest, String type);

    void productClickListener(LivePlayerProductResponse productResponse);

    void onSelected(LivePlayerProductResponse response, LivePlayerProductResponse.PropListBean propListBean, LivePlayerProductResponse.PropListBean.ValueListBean valueListBean, int position);

    void cancleSelect(LivePlayerProductResponse response, LivePlayerProductResponse.PropListBean propListBean, int position);

}
