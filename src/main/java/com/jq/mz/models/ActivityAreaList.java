/*
 * Holds one settlement area: its products and promotion lists, plus money totals and selection
 * state that other code fills in through setters. Most members are plain accessors. The logic sits
 * in getAlldeduct, which checks whether every product is a deposit presale item, and in
 * getAllCantBuy, which asks canBuy whether the current time lies inside the area's begin and end
 * window. Times travel as strings of millisecond counts and are compared in whole seconds.
 */
package com.jq.mz.models;

import android.text.TextUtils;

import java.util.List;

public class ActivityAreaList {
    private String preferentialType;
    private String activityAreaName;
    private String activityAreaId;
    private String activityType;
    private String activityId;
    private List<ProductListModel> productList;//商品列表
    private List<MemberCouponsModel> memberCoupons; //超级会员减免比
    private String activityBeginTime; //商品开始时间
    private String activityEndTime; //商品结束时间
    private String areaUrl;
    private String activityAreaType; //1为电子页面 2为商品列表
    private List<FullCutsModel> fullCuts;  //满减数据
    private List<CouponsModel> coupons;  //优惠券
    private List<FullGivesModel> fullGives;  //满赠数据
    private List<FullDiscountsModel> fullDiscounts;  //满折数据
    private List<ProductCouponModel> productCouponList;   //商品优惠券列表
    private List<AllowanceInfoModel> allowanceInfos;     //采购券列表

    public List<AllowanceInfoModel> getAllowanceInfos() {
        return allowanceInfos;
    }

    public void setAllowanceInfos(List<AllowanceInfoModel> allowanceInfos) {
        this.allowanceInfos = allowanceInfos;
    }

    public double getProductCouponMoney() {
        return productCouponMoney;
    }

    public void setProductCouponMoney(double productCouponMoney) {
        this.productCouponMoney = productCouponMoney;
    }

    /**
     * Starts at 0.0, so the getter returns zero before any setter call; the constructor never
     * touches it.
     */
    private double productCouponMoney=0.0;
    /**
     * Stored flag returned by isAlldeduct and set only through setAlldeduct. It is independent of
     * getAlldeduct, which recomputes the answer from the product list on each call.
     */
    private boolean isAlldeduct;
    /**
     * Like isAlldeduct, this stored flag is separate from getAllCantBuy(String), which recomputes
     * its answer.
     */
    private boolean isAllCantBuy; // 若选中预售商品，首先判断商品是否已经开始或互动完成时间


    public List<ProductCouponModel> getProductCouponList() {
        return productCouponList;
    }

    public void setProductCouponList(List<ProductCouponModel> productCouponList) {
        this.productCouponList = productCouponList;
    }

    public boolean isAlldeduct() {
        return isAlldeduct;
    }

    public void setAlldeduct(boolean isAlldeduct) {
        this.isAlldeduct = isAlldeduct;
    }

    public boolean isAllCantBuy() {
        return isAllCantBuy;
    }

    public void setAllCantBuy(boolean isAllCantBuy) {
        this.isAllCantBuy = isAllCantBuy;
    }


    public double getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(double deductMoney) {
        this.deductMoney = deductMoney;
    }

    private double deductMoney; //抵扣价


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

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityAreaType() {
        return activityAreaType;
    }

    public void setActivityAreaType(String activityAreaType) {
        this.activityAreaType = activityAreaType;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public void setAreaUrl(String areaUrl) {
        this.areaUrl = areaUrl;
    }

    private boolean isallcheck = false; //用于是否选中所有商品显示

    /**
     * Sets sixteen fields in one call. productCouponList, allowanceInfos, the money fields and the
     * selection state keep their defaults, so the list fields it skips stay null until their
     * setters run. The parameter order differs from the field order: source comes fifth and
     * activityType third from last, so callers must follow the signature, not the declarations.
     */
    public ActivityAreaList(String preferentialType, String activityAreaName, String activityAreaId, String activityId, String source, List<ProductListModel> productList, List<MemberCouponsModel> memberCoupons, List<FullCutsModel> fullCuts, List<CouponsModel> coupons, List<FullGivesModel> fullGives, List<FullDiscountsModel> fullDiscounts, String areaUrl, String activityAreaType, String activityType, String activityBeginTime, String activityEndTime) {
        this.preferentialType = preferentialType;
        this.activityAreaName = activityAreaName;
        this.activityAreaId = activityAreaId;
        this.activityId = activityId;
        this.source = source;
        this.productList = productList;
        this.memberCoupons = memberCoupons;
        this.fullCuts = fullCuts;
        this.coupons = coupons;
        this.fullGives = fullGives;
        this.fullDiscounts = fullDiscounts;
        this.areaUrl = areaUrl;
        this.activityAreaType = activityAreaType;
        this.activityType = activityType;
        this.activityBeginTime = activityBeginTime;
        this.activityEndTime = activityEndTime;

    }

    private String source;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    //店铺优惠券id
    private String couponId = "";
    //购物卡number
    private String shopCardIds = "";
    //能够用的线上优惠券和购物卡的总金额
    private double couponMoney = 0;
    //使用该结算域下的优惠券后所需支付的金额
    private double lastMoney = 0;
    //该结算域下商品总价
    private double totalMoney = 0;
    //选中的数量
    private int selectCount = 0;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        // Null is stored as an empty string, so getCouponId never returns null. shopCardIds has no
        // such guard and may become null through its setter.
        this.couponId = couponId == null ? "" : couponId;
    }

    public String getShopCardIds() {
        return shopCardIds;
    }

    public void setShopCardIds(String shopCardIds) {
        this.shopCardIds = shopCardIds;
    }

    public double getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(double lastMoney) {
        this.lastMoney = lastMoney;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getPreferentialType() {
        return preferentialType;
    }

    /**
     * Returns the stored flag, which is false until setIsallcheck changes it.
     */
    public boolean isallcheck() {
        return isallcheck;
    }

    public void setIsallcheck(boolean isallcheck) {
        this.isallcheck = isallcheck;
    }

    public void setPreferentialType(String preferentialType) {
        this.preferentialType = preferentialType;
    }

    public String getActivityAreaName() {
        return activityAreaName;
    }

    public void setActivityAreaName(String activityAreaName) {
        this.activityAreaName = activityAreaName;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }

    public List<ProductListModel> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListModel> productList) {
        this.productList = productList;
    }

    public List<MemberCouponsModel> getMemberCoupons() {
        return memberCoupons;
    }

    public void setMemberCoupons(List<MemberCouponsModel> memberCoupons) {
        this.memberCoupons = memberCoupons;
    }


    public List<FullCutsModel> getFullCuts() {
        return fullCuts;
    }

    public void setFullCuts(List<FullCutsModel> fullCuts) {
        this.fullCuts = fullCuts;
    }

    public List<CouponsModel> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsModel> coupons) {
        this.coupons = coupons;
    }

    public List<FullGivesModel> getFullGives() {
        return fullGives;
    }

    public void setFullGives(List<FullGivesModel> fullGives) {
        this.fullGives = fullGives;
    }

    public List<FullDiscountsModel> getFullDiscounts() {
        return fullDiscounts;
    }

    public void setFullDiscounts(List<FullDiscountsModel> fullDiscounts) {
        this.fullDiscounts = fullDiscounts;
    }

    /**
     * Counts products whose deposit status equals "1" and reports whether that count matches the
     * list size. With three products, two marked "1", count is 2 and the result is false. An empty
     * list gives 0 == 0 and so true. The list must not be null, and each item's status must be
     * non-null, since equals is called on it.
     */
    public boolean getAlldeduct(){
        //查询activity是否全部是定金预售商品
        int count=0; //计算定金预售商品的数量
        for (ProductListModel item:this.getProductList()){
            if(item.getDepositProductStatus().equals("1")){
                count++;
            }
        }
        return this.getProductList().size() == count;
    }

    /**
     * Starts from true and flips to false at the first product with deposit status "1" for which
     * canBuy accepts the current time. Every check uses the area's own begin and end times, not
     * per-product times, so the answer is the same for each deposit item. Products with other
     * statuses never affect it. An empty list, or one with no deposit items, yields true.
     */
    public boolean getAllCantBuy(String currentTime){
        // 所有商品不可购买
        boolean iscantbuy=true;
        for (ProductListModel item:this.getProductList()){
            if(item.getDepositProductStatus().equals("1")){
                if(canBuy(currentTime,this.getActivityBeginTime(),this.getActivityEndTime())){
                    iscantbuy=false;
                    // Leaving early is enough, because one purchasable deposit item already
                    // decides the result.
                    break;
                }
            }
        }
        return iscantbuy;
    }

    /**
     * Returns true only when the current time is at or after the start and strictly before the
     * end, compared in whole seconds. An empty or null current time gives false before any
     * parsing. The start and end strings are parsed without checks, so a null or non-numeric one
     * throws NumberFormatException.
     */
    private boolean canBuy(String mCurrentTime, String depositStartTime, String depositEndTime) {
        if(TextUtils.isEmpty(mCurrentTime)){
            return  false;
        }
        long mCurrentTimeMils = 0l; //当前时间秒
        long depositStartTimeMils = 0l; //定金支付开始时间秒
        long depositEndTimeMils = 0l; //定金支付结束时间秒

        // Integer division drops the milliseconds: a current time of 1500 and an end of 1999 both
        // become 1, so 1 < 1 fails and the window counts as closed even though 499 ms remain.
        mCurrentTimeMils = Long.valueOf(mCurrentTime) / 1000;
        depositStartTimeMils = Long.valueOf(depositStartTime) / 1000;
        depositEndTimeMils = Long.valueOf(depositEndTime) / 1000;

        // Example: start 1000000, end 2000000 and current 1500000 give 1000, 2000 and 1500
        // seconds. That lands inside the window and returns true. A current time of 2000000 equals
        // the end and falls through to false.
        if (mCurrentTimeMils < depositStartTimeMils) {
            return false;    // 未开始
        } else if (mCurrentTimeMils >= depositStartTimeMils && mCurrentTimeMils < depositEndTimeMils) {
            return true; // 进行中
        }
        // Reached when the current time is at or past the end.
        return false;
    }


}
