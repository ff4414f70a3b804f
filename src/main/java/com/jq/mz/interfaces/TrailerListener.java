/*
 * Callback contract through which list views report data refreshes, item and coupon taps, filter
 * open and cancel, discount, price and in-stock toggles, and a request to open the Svip page for a
 * product.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.CouponActivityModel;
import com.jq.mz.models.ProductInfoModel;

public interface TrailerListener {


    void refreshListData();

    void setOnItemClickListener(ProductInfoModel nearbyModel);

    //筛选
    void setShaixuanListener();

    //取消筛选
    void cancleShaixuan();

    void setMenuzhekouListener(boolean flag);

    void setMenupriceListener(boolean flag);

    void setHasgoodsListener(boolean flag);

    void setCouponClickListener(CouponActivityModel model);

    void intentSvipPage(ProductInfoModel productInfo);
}
