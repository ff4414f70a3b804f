/*
 * Callbacks from a product list screen: product and VIP product taps, area and ad picture
 * selection, size and filter toggles with a position, and sale or price menus that pass a state
 * int. The type parameter T is not used by any method.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;

public interface BreakCodePreferentialAdapterClickListener<T> {

    /**选择活动*/
    void onProductClick(GetGoodEveryDayProductListDataBean productItem);


    void setSizeListener(boolean isSize, int position);

    void setMenuSaleListener(int position, int state);//销量筛选
    void setMenuPriceListener(int position, int state);//价格筛选

    /**
     * Asks the implementer to reload the data it currently shows.
     */
    public void refhreshCurData();

    void setFiltrateListener(boolean isFiltrate, int position);//是否点击筛选

    void onSelectAreaClickListener(ModuleMapListModel listModel);

    void onProductVipClick(GetGoodEveryDayProductListDataBean productItem);

    /**选择活动*/
    void onAdsPicClickListener(AdBrandListModel adBrandListModel);

}
