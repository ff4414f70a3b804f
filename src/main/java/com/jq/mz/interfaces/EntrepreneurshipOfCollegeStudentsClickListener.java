/*
 * Callbacks from a product listing screen: area selection, ad picture and stall product taps,
 * product and VIP product taps, and a like that also passes the item's position. The type
 * parameter T is not used by any method.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;

public interface EntrepreneurshipOfCollegeStudentsClickListener<T> {

    /**
     * Called with the category area model the user picked.
     */
    void onSelectAreaClickListener(ModuleMapListModel productCategoryItem);
    /**选择活动*/
    void onAdsPicClickListener(AdBrandListModel adBrandListModel);
    /**成品档口*/
    void onGoodsProductClick(GoodsProductModel model);

    /**每日上新;获取推荐档口*/
    void onProductClick(GetGoodEveryDayProductListDataBean productItem);

    /**成品档口vip*/
    void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean productItem);

    /**
     * 每日上新、成品档口推荐点赞
     * @param productItem
     * @param position
     */
    void onDianZanClick(GetGoodEveryDayProductListDataBean productItem,int position);
}
