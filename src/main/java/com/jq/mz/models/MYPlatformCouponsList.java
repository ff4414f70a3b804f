/*
 * Per-platform coupon tally for an order. Callers fill in the merchant coupon amount, the platform
 * coupon amount, the product cost share, the flags and the counts, then call getCouponMoney to
 * work out how much of those amounts can be deducted. The money fields and counts start at zero,
 * so an unset amount contributes nothing. getCouponMoney reads only canSuperpose and the three
 * money fields, so it must run after those are set.
 */
package com.jq.mz.models;

public class MYPlatformCouponsList {
    private String platCouponId;

    private double canUserAdcatoryCounponMoney = 0;  //可用商户优惠卷金额
    private double canUserPlatCouponMoney = 0; //可用平台优惠卷金额
    private double productDevideMoney = 0;  //分摊商品费用
    private int selectProductQuility = 0;  //勾选商品数量
    private int unUserCouponQuility = 0; //未使用优惠券数量
    private int canCuseCoupon = 0; //该平台包含优惠券数量
    /**
     * Defaults to false, so getCouponMoney takes the single-coupon branch unless this is set to
     * true.
     */
    private boolean canSuperpose;        //是否可以叠加
    private boolean hasSpecialBusiness;

    public int getUnUserCouponQuility() {
        return unUserCouponQuility;
    }

    public void setUnUserCouponQuility(int unUserCouponQuility) {
        this.unUserCouponQuility = unUserCouponQuility;
    }

    public int getSelectProductQuility() {
        return selectProductQuility;
    }

    public void setSelectProductQuility(int selectProductQuility) {
        this.selectProductQuility = selectProductQuility;
    }


    public double getProductDevideMoney() {
        return productDevideMoney;
    }

    public void setProductDevideMoney(double productDevideMoney) {
        this.productDevideMoney = productDevideMoney;
    }

    public boolean isCanSuperpose() {
        return canSuperpose;
    }

    public void setCanSuperpose(boolean canSuperpose) {
        this.canSuperpose = canSuperpose;
    }


    public String getPlatCouponId() {
        return platCouponId;
    }

    public void setPlatCouponId(String platCouponId) {
        this.platCouponId = platCouponId;
    }

    public double getCanUserAdcatoryCounponMoney() {
        return canUserAdcatoryCounponMoney;
    }

    public void setCanUserAdcatoryCounponMoney(double canUserAdcatoryCounponMoney) {
        this.canUserAdcatoryCounponMoney = canUserAdcatoryCounponMoney;
    }


    public double getCanUserPlatCouponMoney() {
        return canUserPlatCouponMoney;
    }

    public void setCanUserPlatCouponMoney(double canUserPlatCouponMoney) {
        this.canUserPlatCouponMoney = canUserPlatCouponMoney;
    }

    public int getCanCuseCoupon() {
        return canCuseCoupon;
    }

    public void setCanCuseCoupon(int canCuseCoupon) {
        this.canCuseCoupon = canCuseCoupon;
    }

    public boolean isHasSpecialBusiness() {
        return hasSpecialBusiness;
    }

    public void setHasSpecialBusiness(boolean hasSpecialBusiness) {
        this.hasSpecialBusiness = hasSpecialBusiness;
    }

    /**
     * With canSuperpose, both coupons are deducted when the cost share exceeds their sum;
     * otherwise the merchant coupon alone is deducted if the share exceeds it, and 0 if not.
     * Without canSuperpose, only the larger coupon is considered, and only if the share exceeds
     * it; on a tie the platform coupon is the one compared. Example with share 100, merchant 20
     * and platform 30: stacking gives 50, because 100-20=80 is greater than 30. With share 40,
     * stacking gives 20, because 40-20=20 is not greater than 30 but 40 is greater than 20.
     * Without stacking, share 100 gives 30.
     */
    public double getCouponMoney() {
        double couponMoney = 0;
        if (canSuperpose) {
            // The comparison is strict. With share 50, merchant 20 and platform 30, 30 is not
            // greater than 30, so stacking is refused and only the merchant 20 is deducted.
            if (productDevideMoney - canUserAdcatoryCounponMoney > canUserPlatCouponMoney) { //商家优惠券与平台优惠券可同时抵扣
                couponMoney = canUserAdcatoryCounponMoney + canUserPlatCouponMoney;
            } else {
                if (productDevideMoney > canUserAdcatoryCounponMoney) {  //仅商家优惠券可抵扣
                    couponMoney = canUserAdcatoryCounponMoney;
                }
            }
        } else {
            if (canUserAdcatoryCounponMoney > canUserPlatCouponMoney) {
                if (productDevideMoney > canUserAdcatoryCounponMoney) { //分摊商品金额
                    couponMoney = canUserAdcatoryCounponMoney;
                }
            } else {
                if (productDevideMoney > canUserPlatCouponMoney) {
                    couponMoney = canUserPlatCouponMoney;
                }
            }
        }
        return couponMoney;
    }
}
