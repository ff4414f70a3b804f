/*
 * Callbacks from a product listing screen for product taps, stall product and VIP taps, category
 * area selection, ad picture taps, a request to refresh current data, and a like that also passes
 * the item's position. The type parameter T is not used by any method.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;

public interface DailyClickListener<T> {

    /**获取今日新款商品*/
    void onProductClick(GetGoodEveryDayProductListDataBean item);

    /**获取成品档口*/
    void onGoodsProductClick(GoodsProductModel model);

    /**刷新当前数据*/
    public void refreshCurData();

    /**
     * 点击选择分类
     * @param productCategoryItem
     */
    void onSelectAreaClickListener(ModuleMapListModel productCategoryItem);

    /**成品档口vip*/
    void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean item);

    /**
     * Called when an ad picture is tapped, with its brand ad model.
     */
    void onAdsPicClickListener(AdBrandListModel adBrandListModel);

    /**
     * 每日上新、成品档口推荐点赞
     * @param productItem
     * @param position
     */
    void onDianZanClick(GetGoodEveryDayProductListDataBean productItem,int position);
}
