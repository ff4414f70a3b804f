/*
 * Describes one shop entry. Its text fields are logo, name, mchtId, storyIntroduction, shopTypeStr
 * and shopSaleInfoStr, and it adds a list of GetGoodEveryDayShopListProductDataBean products and a
 * list of coupon info strings. It implements Serializable, so writing an instance out succeeds
 * only if the product list and its elements are serializable too. The setters store the given list
 * references directly, so a list handed in stays shared with the caller.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;
import java.util.List;

public class GetGoodEveryDayShopListDataBean implements Serializable {
    private String shopLogo;
    private String shopName;
    private String mchtId;
    private String storyIntroduction;

    private String shopTypeStr;

    public String getShopTypeStr() {
        return shopTypeStr;
    }

    public void setShopTypeStr(String shopTypeStr) {
        this.shopTypeStr = shopTypeStr;
    }

    private List<GetGoodEveryDayShopListProductDataBean> productDataList;
    /**
     * Each coupon entry is one display string; the list may be null when unset, so callers should
     * check before iterating.
     */
    private List<String> couponInfoList;
    private String shopSaleInfoStr;//店铺销量

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<GetGoodEveryDayShopListProductDataBean> getProductDataList() {
        return productDataList;
    }

    public void setProductDataList(List<GetGoodEveryDayShopListProductDataBean> productDataList) {
        this.productDataList = productDataList;
    }

    public String getStoryIntroduction() {
        return storyIntroduction;
    }

    public void setStoryIntroduction(String storyIntroduction) {
        this.storyIntroduction = storyIntroduction;
    }

    public String getShopSaleInfoStr() {
        return shopSaleInfoStr;
    }

    public void setShopSaleInfoStr(String shopSaleInfoStr) {
        this.shopSaleInfoStr = shopSaleInfoStr;
    }

    public List<String> getCouponInfoList() {
        return couponInfoList;
    }

    public void setCouponInfoList(List<String> couponInfoList) {
        this.couponInfoList = couponInfoList;
    }
}
