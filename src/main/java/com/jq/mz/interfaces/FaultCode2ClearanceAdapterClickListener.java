/*
 * Callbacks from a clearance product list: item and view clicks on T, daily recommendation clicks,
 * size and compositive toggles with positions, sale and price menus passing a state, ad picture
 * taps, and a request to reload current data.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.AdBrandListModel;

public interface FaultCode2ClearanceAdapterClickListener<T> {
    void setOnItemClickListener(int position, T item);

    void setOnViewClickListener(T item);

    void productBottom();

    void gotodailyRecommendation();

    void dailyRecommendationClick(int position, T item);

    public void refhreshCurData();

    void setSizeListener(boolean isSize, int position);

    void setMenuSaleListener(int position, int state);//销量筛选

    void setMenuPriceListener(int position, int state);//价格筛选

    void setCompositiveListener(boolean isSize, int position);

    void onAdsPicClickListener(AdBrandListModel adBrandListModel);

}
