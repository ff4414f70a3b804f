/*
 * Extends a product list entry with activity and selection data for one line of an order.
 * setOrderGoodsItem fills the inherited product fields by reading them from another
 * ProductListModel, and takes the activity, area, check state and chosen coupon model from its own
 * arguments. The other methods are plain accessors for the added fields, so an item is usually
 * created empty and then filled in that one call.
 */
package com.jq.mz.models;

public class OrderGoodsItem extends ProductListModel {
    private String activityType;
    private String activityId;
    private String activityBeginTime;
    private String activityEndTime;
    private String activityAreaId;
    private String activityAreaName;
    private String preferentialType;
    /**
     * Selection flag, set from the checked argument of setOrderGoodsItem; its getter is named
     * ischeck() rather than isIscheck().
     */
    private boolean ischeck;
    /**
     * Purchase cap for this item; setOrderGoodsItem copies it from the source product's
     * getLimitBuy value, not from an argument.
     */
    private int denyCount;
    /**
     * Coupon model chosen for this item. It is taken from the caller, while the source product's
     * own coupon list is copied separately into the inherited product coupons.
     */
    private ProductCouponModel productCouponModel;

    public ProductCouponModel getProductCouponModel() {
        return productCouponModel;
    }

    public void setProductCouponModel(ProductCouponModel productCouponModel) {
        this.productCouponModel = productCouponModel;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityBeginTime() {
        return activityBeginTime;
    }

    public void setActivityBeginTime(String activityBeginTime) {
        this.activityBeginTime = activityBeginTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public String getActivityAreaName() {
        return activityAreaName;
    }

    public void setActivityAreaName(String activityAreaName) {
        this.activityAreaName = activityAreaName;
    }

    public String getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        this.preferentialType = preferentialType;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public int getDenyCount() {
        return denyCount;
    }

    public void setDenyCount(int denyCount) {
        this.denyCount = denyCount;
    }

    /**
     * Builds this item in one call, so pro must not be null, because each product field is read
     * through its getters. Activity fields and the coupon model come from the arguments, so the
     * same product can be wrapped once per activity with different activity values.
     */
    public void setOrderGoodsItem(String activityId, String activityAreaId, String activityAreaName
            , String preferentialType, ProductListModel pro, boolean checked, String activityBeginTime, String activityEndTime, String activityType
            , ProductCouponModel _productCouponModel) {
        setActivityId(activityId);
        setActivityAreaId(activityAreaId);
        setActivityAreaName(activityAreaName);
        setPreferentialType(preferentialType);
        setActivityType(activityType);

        setProductPic(pro.getProductPic());
        setProductName(pro.getProductName());
        setTagPrice(pro.getTagPrice());
        setSalePrice(pro.getSalePrice());
        setOriginalPrice(pro.getOriginalPrice());
        setSvipSalePrice(pro.getSvipSalePrice());
        setProductPropDesc(pro.getProductPropDesc());
        setQuantity(pro.getQuantity());
        setShoppingCartId(pro.getShoppingCartId());
        setDenyCount(pro.getLimitBuy());

        setIscheck(checked);
        setStock(pro.getStock());
        setProductId(pro.getProductId());
        setDepositControl(pro.isDepositControl());
        setProductCoupons(pro.getProductCoupons());
        setProductCouponModel(_productCouponModel);

        setDeposit(pro.getDeposit());
        // Both values pass through String.valueOf before being stored, so they are kept as text
        // whatever form pro's getters return.
        setDeductAmount(String.valueOf(pro.getDeductAmount()));
        setSubDepositOrderQuantity(String.valueOf(pro.getSubDepositOrderQuantity()));
        setDepositProductStatus(pro.getDepositProductStatus());
        setActivityBeginTime(activityBeginTime);
        setActivityEndTime(activityEndTime);
        setCanUserDepostiCount(pro.getCanUserDepostiCount());

        // Stock sum and the single-prop flag are read from pro's getStockSumSource and
        // getIsSinglePropSource, but stored here through the plain setters.
        setStockSum(pro.getStockSumSource());
        setCutPriceRemind(pro.getCutPriceRemind());
        setIsSingleProp(pro.getIsSinglePropSource());
        setProductItemId(pro.getProductItemId());
        setPlatformCouponUsable(pro.isPlatformCouponUsable());

        setUserSip(pro.isUserSip());
        setSelectSvipMarking(pro.isSelectSvipMarking());
        setShowSvipMarketingTip(pro.isShowSvipMarketingTip());
        setSvipMarketingTip(pro.getSvipMarketingTip());
    }
}
