/*
 * Plain mutable holder for one shop's page data: display fields, collection flags, a
 * promotion-type code with one list per promotion kind, brand recommendations, customer-service
 * settings, share text and a status code. Every getter returns its field unchanged, with no
 * defaulting, so absent strings and lists stay null and callers must check them. Two accessor
 * pairs, getShopBrandRecommendMapList/setShopBrandRecommendMapList and
 * getBrandRecommendMapList/setBrandRecommendMapList, read and write the same brandRecommendMapList
 * field, so a write through either is seen by both. Several accessor names differ from their field
 * names, such as getPreferentialInfoType for shopPreferentialInfoType and getShopCoupons for
 * coupons.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.ShopBrandRecommendMapListBean;
import com.jq.mz.models.ShopCouponsBean;
import com.jq.mz.models.ShopFullCutBean;
import com.jq.mz.models.ShopFullDiscountsBean;
import com.jq.mz.models.ShopFullGiveBean;

import java.util.List;

public class ShopDataResponse {
    public boolean isCustomerServerButton() {
        return customerServerButton;
    }

    public void setCustomerServerButton(boolean customerServerButton) {
        this.customerServerButton = customerServerButton;
    }

    /**
     * Read and written only through isCustomerServerButton and setCustomerServerButton; as a
     * primitive it reads false until set.
     */
    private boolean customerServerButton;

    /**
     * 商城logo
     */
    private String shopLogo;
    /**
     * 商城名称
     */
    private String shopName;

    /**
     * 品牌推荐
     */
    private String brandRecommend;

    /**
     * 是否收藏过
     */
    private boolean collectionButton;
    /**
     * Separate from collectionButton: each flag has its own accessor pair (isCollectuonShop,
     * isCollectionButton), and setting one leaves the other unchanged.
     */
    private boolean isCollectuonShop;
    /**
     * 优惠信息激活类型（1优惠券2满减送3满赠4满折）
     */
    private String shopPreferentialInfoType;
    /**
     *  商城优惠券列表集合
     */
    private List<ShopCouponsBean> coupons;
    /**
     * 商城满减集合
     */
    private List<ShopFullCutBean> fullCuts;
    /**
     * 满赠集合
     */
    private List<ShopFullGiveBean> fullGives;
    /**
     * 满折集合
     */
    private List<ShopFullDiscountsBean> fullDiscounts;

    /**
     * 品牌推荐品牌商城集合
     */
    private List<ShopBrandRecommendMapListBean> brandRecommendMapList;
    /**
     * 客服类型（1自己客服2商城客服）
     */
    private String customServiceType;
    /**
     * 客服id
     */
    private String customServiceId;
    /***
     * 分享的商城的h5地址
     */
    private String shareShopUrl;
    /**
     * 分享时的文案
     */
    private String shareContent;
    /**
     * 商城停业状态：0停业 1正常营业 2暂停营业（一天）
     */
    private String shopStatus;

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getBrandRecommend() {
        return brandRecommend;
    }

    public void setBrandRecommend(String brandRecommend) {
        this.brandRecommend = brandRecommend;
    }


    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public boolean isCollectionButton() {
        return collectionButton;
    }

    public void setCollectionButton(boolean collectionButton) {
        this.collectionButton = collectionButton;
    }

    /**
     * Exposes shopPreferentialInfoType under a shorter name; the value is a code string, not a
     * number, so compare it as text, for example "2" rather than 2.
     */
    public String getPreferentialInfoType() {
        return shopPreferentialInfoType;
    }

    public void setPreferentialInfoType(String shopPreferentialInfoType) {
        this.shopPreferentialInfoType = shopPreferentialInfoType;
    }

    /**
     * Reads the same field as getBrandRecommendMapList below; both return the one stored list
     * reference, not a copy.
     */
    public List<ShopBrandRecommendMapListBean> getShopBrandRecommendMapList() {
        return brandRecommendMapList;
    }

    public void setShopBrandRecommendMapList(List<ShopBrandRecommendMapListBean> list) {
        brandRecommendMapList = list;
    }

    /**
     * Returns the coupons field as stored, with no empty-list default, so it is null when never
     * set.
     */
    public List<ShopCouponsBean> getShopCoupons() {
        return coupons;
    }

    public void setShopCoupons(List<ShopCouponsBean> list) {
        coupons = list;
    }

    /**
     * Accessor pair for fullCuts, under the names getShopFfullCuts/setShopFfullCuts rather than
     * the field's own name.
     */
    public List<ShopFullCutBean> getShopFfullCuts() {
        return fullCuts;
    }

    public void setShopFfullCuts(List<ShopFullCutBean> list) {
        fullCuts = list;
    }

    public List<ShopFullGiveBean> getShopFfullGives() {
        return fullGives;
    }

    public void setShopFfullGives(List<ShopFullGiveBean> list) {
        fullGives = list;
    }

    public List<ShopFullDiscountsBean> getShopFullDiscounts() {
        return fullDiscounts;
    }

    public void setShopFullDiscounts(List<ShopFullDiscountsBean> list) {
        fullDiscounts = list;
    }

    public List<ShopBrandRecommendMapListBean> getBrandRecommendMapList() {
        return brandRecommendMapList;
    }

    /**
     * Writes the same field as setShopBrandRecommendMapList, so whichever of the two is called
     * last wins.
     */
    public void setBrandRecommendMapList(List<ShopBrandRecommendMapListBean> brandRecommendMapList) {
        this.brandRecommendMapList = brandRecommendMapList;
    }

    public String getCustomServiceType() {
        return customServiceType;
    }

    public void setCustomServiceType(String customServiceType) {
        this.customServiceType = customServiceType;
    }

    public String getCustomServiceId() {
        return customServiceId;
    }

    public void setCustomServiceId(String customServiceId) {
        this.customServiceId = customServiceId;
    }

    /**
     * Returns isCollectuonShop, which is independent of collectionButton and is false until set.
     */
    public boolean isCollectuonShop() {
        return isCollectuonShop;
    }

    public void setCollectuonShop(boolean collectuonShop) {
        isCollectuonShop = collectuonShop;
    }

    public String getShareShopUrl() {
        return shareShopUrl;
    }

    public void setShareShopUrl(String shareShopUrl) {
        this.shareShopUrl = shareShopUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Status is kept as a code string with no default, so a missing status reads as null rather
     * than as any of the listed codes.
     */
    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }
}
