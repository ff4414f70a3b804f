/*
 * Holds one shop's header data: logo, name, two button flags, the isCollectuonShop flag, three
 * service strings and four lists of promotion beans. The constructor fills every field at once,
 * and each field can then be read or replaced through its getter and setter. Nothing is checked,
 * so null strings and null lists pass through unchanged. Lists are stored by reference, so a
 * caller that later changes a list it passed in also changes what this object returns.
 */
package com.jq.mz.models;

import java.util.List;

public class ShopOneDataBean {
    private String shopLogo;
    private String shopName;
    private boolean collectionButton;
    private boolean customerServerButton;
    /**
     * The field keeps its is prefix, and its accessors are isCollectuonShop and setCollectuonShop,
     * not isIsCollectuonShop.
     */
    private boolean isCollectuonShop;
    private String preferentialInfoType;
    private String customServiceType;
    private String customServiceId;
    /**
     * Each of these four lists arrives under a different parameter name in the constructor
     * (shopFullCutBeans, shopCouponsBeans, shopFullGiveBeans, shopFullDiscountBeans) but is stored
     * here unchanged.
     */
    private List<ShopFullCutBean> shopFullCuts;
    private List<ShopCouponsBean> shopCoupons;
    private List<ShopFullGiveBean> shopFullGives;
    private List<ShopFullDiscountsBean> shopFullDiscounts;

    /**
     * The twelve arguments are positional. Swapping the two leading booleans, or any two of the
     * service strings, compiles and silently stores the values in the wrong fields, so keep call
     * sites in this exact order.
     */
    public ShopOneDataBean(String shopLogo, String shopName, boolean collectionButton, boolean customerServerButton, boolean isCollectuonShop, String preferentialInfoType, String customServiceType, String customServiceId, List<ShopFullCutBean> shopFullCutBeans, List<ShopCouponsBean> shopCouponsBeans, List<ShopFullGiveBean> shopFullGiveBeans, List<ShopFullDiscountsBean> shopFullDiscountBeans) {
        this.shopLogo = shopLogo;
        this.shopName = shopName;
        this.collectionButton = collectionButton;
        this.customerServerButton = customerServerButton;
        this.isCollectuonShop = isCollectuonShop;
        this.preferentialInfoType = preferentialInfoType;
        this.customServiceType = customServiceType;
        this.customServiceId = customServiceId;
        this.shopFullCuts = shopFullCutBeans;
        this.shopCoupons = shopCouponsBeans;
        this.shopFullGives = shopFullGiveBeans;
        this.shopFullDiscounts = shopFullDiscountBeans;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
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

    public boolean isCustomerServerButton() {
        return customerServerButton;
    }

    public void setCustomerServerButton(boolean customerServerButton) {
        this.customerServerButton = customerServerButton;
    }

    public boolean isCollectuonShop() {
        return isCollectuonShop;
    }

    public void setCollectuonShop(boolean collectuonShop) {
        isCollectuonShop = collectuonShop;
    }

    public String getPreferentialInfoType() {
        return preferentialInfoType;
    }

    public void setPreferentialInfoType(String preferentialInfoType) {
        this.preferentialInfoType = preferentialInfoType;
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
     * Returns shopFullCuts under the accessor name getShopFfullCuts, and the setter below uses the
     * same spelling. Code that finds the property by accessor name sees ShopFfullCuts, not the
     * field name.
     */
    public List<ShopFullCutBean> getShopFfullCuts() {
        return shopFullCuts;
    }

    public void setShopFfullCuts(List<ShopFullCutBean> shopFullCuts) {
        this.shopFullCuts = shopFullCuts;
    }

    public List<ShopCouponsBean> getShopCoupons() {
        return shopCoupons;
    }

    public void setShopCoupons(List<ShopCouponsBean> shopCoupons) {
        this.shopCoupons = shopCoupons;
    }

    /**
     * Like the full-cut pair, this getter and setter use the spelling ShopFfullGives while the
     * field is shopFullGives. Keep both names in step if either is changed.
     */
    public List<ShopFullGiveBean> getShopFfullGives() {
        return shopFullGives;
    }

    public void setShopFfullGives(List<ShopFullGiveBean> shopFullGives) {
        this.shopFullGives = shopFullGives;
    }

    public List<ShopFullDiscountsBean> getShopFullDiscounts() {
        return shopFullDiscounts;
    }

    public void setShopFullDiscounts(List<ShopFullDiscountsBean> shopFullDiscounts) {
        this.shopFullDiscounts = shopFullDiscounts;
    }
}
