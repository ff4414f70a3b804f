/*
 * Holds a shopping cart made of areas (ActivityAreaList), each with product lines, plus the
 * member's platform coupons. After each user action it rebuilds a flat List<Object> for the cart
 * view. For each area that list holds a GoodsOrderInfo header, one OrderGoodsItem per line,
 * optional MyCouponsModel and AllowanceInfoModel rows, and a TotalMoneyModel when anything in the
 * area counts. Every action method first changes line state (check flags, quantity, svip flags,
 * product-coupon picks), then recomputes each area's net total, deposit deduction, product-coupon
 * total and cart-id list, and calls setLastAndCouponMoney before getCouponDesforMoney so the area
 * discount exists before it is described. Allowance drawn by type "5" areas is tracked in
 * computeWanceBalance, which is zeroed at the start of each rebuild and spent in area order.
 * getPlatFormCoupon then reads the same state, spreads each area's discount over its checked lines
 * and selects the single best usable platform coupon.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

import com.jq.mz.MyApplication;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ActivityAreaList;
import com.jq.mz.models.AllowanceInfoModel;
import com.jq.mz.models.BindSvipModel;
import com.jq.mz.models.CouponsModel;
import com.jq.mz.models.FullCutsModel;
import com.jq.mz.models.FullDiscountsModel;
import com.jq.mz.models.FullGivesModel;
import com.jq.mz.models.GoodsOrderInfo;
import com.jq.mz.models.MYPlatformCouponsList;
import com.jq.mz.models.MemberCouponsModel;
import com.jq.mz.models.MyCouponsModel;
import com.jq.mz.models.OrderGoodsItem;
import com.jq.mz.models.OutCouponModel;
import com.jq.mz.models.PlatformCouponsList;
import com.jq.mz.models.ProductCouponModel;
import com.jq.mz.models.ProductListModel;
import com.jq.mz.models.ProductTypeModel;
import com.jq.mz.models.ShoppincarActivity;
import com.jq.mz.models.TotalMoneyModel;
import com.jq.mz.utils.MathTool;
import com.jq.mz.utils.Tool;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Methods take a ShoppingCarResponse argument, but they read currentTime, allowanceBalance and
 * computeWanceBalance from this instance, and the coupon-reset helpers walk this instance's
 * activityAreaList. quantityChange, for example, loops over the argument's areas while
 * resertCountChange resets coupons in this instance's areas. The two stay in step only when the
 * argument is this object.
 */
public class ShoppingCarResponse {
    // ShoppingCarResponse数据
    private boolean hasstock = true; // 是否还有库存
    /**
     * getPlatFormCoupon sorts this list in place and rewrites canUser, select and couponMoney on
     * its entries; getLastCouponMoney later sums the entries that are both usable and selected.
     */
    private List<PlatformCouponsList> memberPlatformCoupons;//平台优惠券
    /**
     * Areas in display order. Every rebuild walks them in this order, and that order decides which
     * type "5" area draws on the shared allowance balance first.
     */
    private List<ActivityAreaList> activityAreaList;//系统区域活动优惠

    /**
     * Keeps references to both lists as given. currentTime stays null until it is set, and until
     * then canBuy and canuserAllowance return false.
     */
    public ShoppingCarResponse(List<ActivityAreaList> activityAreaList, List<PlatformCouponsList> memberPlatformCoupons) {
        this.activityAreaList = activityAreaList;
        this.memberPlatformCoupons = memberPlatformCoupons;
    }

    /**
     * Threshold used by getSvipCouponMoney: a computed svip saving below this value is reported as
     * 0.
     */
    private double minimumDiffForSvipTipShow;//差额提示显示最小价格限制
    /**
     * Allowance available to the whole cart. Type "5" areas draw on it in
     * setLastAndCouponMoneyNomal, and each draw is capped at what is left of it after earlier
     * areas in the same rebuild.
     */
    private double allowanceBalance;
    /**
     * Read only through the getter below, which turns null or empty into "".
     */
    private String customAdPageUrl;
    /**
     * Timestamp text. canBuy, canuserAllowance and timeCanUseCoupon parse it with Long.valueOf and
     * divide by 1000, so it must hold digits when those run.
     */
    private String currentTime;

    // 自定义变量
    private double computeWanceBalance = 0.0;
    /**
     * getInitData replaces this with a new instance on every call, dropping whatever the previous
     * view state held.
     */
    private BindSvipModel bindSvipModel = new BindSvipModel();

    public double getMinimumDiffForSvipTipShow() {
        return minimumDiffForSvipTipShow;
    }

    public void setMinimumDiffForSvipTipShow(double minimumDiffForSvipTipShow) {
        this.minimumDiffForSvipTipShow = minimumDiffForSvipTipShow;
    }


    public double getAllowanceBalance() {
        return allowanceBalance;
    }

    public void setAllowanceBalance(double allowanceBalance) {
        this.allowanceBalance = allowanceBalance;
    }

    public String getCustomAdPageUrl() {
        // Null or empty becomes "", so callers always get a non-null string.
        return TextUtils.isEmpty(customAdPageUrl) ? "" : customAdPageUrl;
    }

    public void setCustomAdPageUrl(String customAdPageUrl) {
        this.customAdPageUrl = customAdPageUrl;
    }

    public String getCurrentTime() {
        // Writes "0" back into the field when it is empty. After this getter has run, canBuy no
        // longer returns false for a missing time; it compares 0 against the activity window
        // instead.
        if (TextUtils.isEmpty(currentTime))
            currentTime = "0";

        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public boolean isHasstock() {
        return hasstock;
    }

    public void setHasstock(boolean hasstock) {
        this.hasstock = hasstock;
    }

    public List<ActivityAreaList> getActivityAreaList() {
        return activityAreaList;
    }

    public void setActivityAreaList(List<ActivityAreaList> activityAreaList) {
        this.activityAreaList = activityAreaList;
    }

    public List<PlatformCouponsList> getMemberPlatformCoupons() {
        return memberPlatformCoupons;
    }

    public void setMemberPlatformCoupons(List<PlatformCouponsList> memberPlatformCoupons) {
        this.memberPlatformCoupons = memberPlatformCoupons;
    }

    public BindSvipModel getBindSvipModel() {
        return bindSvipModel;
    }

    public void setBindSvipModel(BindSvipModel bindSvipModel) {
        this.bindSvipModel = bindSvipModel;
    }

    /**
     * Builds the first view list with no money rows. Each area gets a header and each line an
     * OrderGoodsItem created with checked=false, while every line is given a default product
     * coupon. No TotalMoneyModel or coupon-description rows are added. The lines' own isChecked
     * flags are not touched; only the view items are built unchecked.
     */
    public List<Object> getInitData(ShoppingCarResponse shoppingCarResponse) {
        // Zeroed at the start of every rebuild, so allowance counted by an earlier rebuild is not
        // counted twice.
        computeWanceBalance = 0;
        List<Object> goodlist = new ArrayList<>();
        // A null cart yields an empty list, not null, so callers can bind the result directly.
        if (shoppingCarResponse == null)
            return goodlist;

        // Resets the argument's BindSvipModel, which is the same object as this one's when the
        // caller passes this instance.
        shoppingCarResponse.setBindSvipModel(new BindSvipModel());
        goodlist.clear();
        for (ActivityAreaList aa : shoppingCarResponse.getActivityAreaList()) {
            // Headers start without a discount hint here. The hint text comes only from
            // getCouponDes in the methods that compute totals.
            String couponDescrip = "";

            GoodsOrderInfo orderInfo = new GoodsOrderInfo(aa.getActivityAreaId(), aa.getActivityId(),
                    aa.getActivityAreaName(), aa.getPreferentialType(), couponDescrip, aa.isallcheck(),
                    aa.getSource(), aa.getAreaUrl(), aa.getActivityAreaType(), aa.getActivityType());
            // The header copies the area's alldeduct flag, and getAllCantBuy receives this
            // instance's currentTime.
            orderInfo.setAlldeduct(aa.getAlldeduct());
            orderInfo.setAllCantBuy(aa.getAllCantBuy(currentTime));
            goodlist.add(orderInfo);

            for (ProductListModel pm : aa.getProductList()) {
                // For an svip user every line gets userSip set to true. For other users the flag
                // already on the line is kept, not cleared.
                if (UserSpreManager.getInstance().getIsSvip().equals("1"))
                    pm.setUserSip(true);

                // Clears any per-line svip marking that selectSvipMarking may have toggled in an
                // earlier view.
                pm.setSelectSvipMarking(false);
                OrderGoodsItem orderGoodsItem = new OrderGoodsItem();
                // Unit price a product coupon must be strictly below to be usable. For an ordinary
                // line at salePrice 50, a 49.99 coupon becomes usable and a 50 coupon does not,
                // because getDefaultProductCoupon compares with >.
                double couponUseMoney = getCouponPreMoney(pm, aa);
                // Lines are handled in list order, and getDefaultProductCoupon records each pick
                // in the area's coupon list as taken. An earlier line therefore claims a shared
                // coupon before a later line can.
                ProductCouponModel coupon = getDefaultProductCoupon(aa, pm.getProductCoupons(), couponUseMoney);
                orderGoodsItem.setOrderGoodsItem(aa.getActivityId(), aa.getActivityAreaId(), aa.getActivityAreaName(), aa
                        .getPreferentialType(), pm, false, aa.getActivityBeginTime(), aa.getActivityEndTime(), aa
                        .getActivityType(), coupon);
                // Deposit lines (status "1") apply the deduction to at most
                // min(subDepositOrderQuantity, quantity) units. For example, 2 deposit units and
                // quantity 3 give 2, while 5 deposit units and quantity 3 give 3.
                if (pm.getDepositProductStatus().equals("1")) {
                    orderGoodsItem.setCanUserDepostiCount(pm.getSubDepositOrderQuantity() < pm.getQuantity() ? pm
                            .getSubDepositOrderQuantity() : pm.getQuantity());
                }
                goodlist.add(orderGoodsItem);
            }
        }

        return goodlist;
    }

    /**
     * Returns false at the first unchecked line in any area; a cart with no areas or no lines
     * returns true. Out-of-stock lines are included, so a cart whose only unchecked line is out of
     * stock still reports false.
     */
    public boolean isSelectAll(ShoppingCarResponse shoppingCar) {
        boolean selected = true;
        for (ActivityAreaList aa : shoppingCar.getActivityAreaList()) {
            for (ProductListModel pm : aa.getProductList()) {
                if (!pm.isChecked()) {
                    selected = false;
                    return selected;
                }
            }
        }
        return selected;
    }

    //点击购物车全选按钮
    public List<Object> setSelectAllButton(ShoppingCarResponse shoppingCarResponse, boolean allselect) {
        // Applies the global select-all toggle to every area and rebuilds the list. Lines with
        // stock <= 0 or stock below quantity are skipped: they keep their check flag and add
        // nothing to the totals. Each area's isallcheck is still set to allselect.
        computeWanceBalance = 0;
        List<Object> goodlist = new ArrayList<>();

        for (ActivityAreaList aa : shoppingCarResponse.getActivityAreaList()) {
            String couponDescrip = "";
            // Read before the loop so the header and TotalMoneyModel use the same type code as the
            // rest of this area's rows.
            String preferentialType = aa.getPreferentialType();
            // Set before the lines are walked, so the header below shows the requested state even
            // when some lines were skipped.
            aa.setIsallcheck(allselect);
            if (allselect) {
                double totalmoney = 0;
                double deductMoney = 0;
                double productCouponsTotalMoney = 0;
                String shopingCarid = "";
                int selectCount = 0;
                for (ProductListModel pm : aa.getProductList()) {
                    // Example: stock 2 with quantity 3 skips the line; stock 3 with quantity 3
                    // proceeds. A line with stock 0 is skipped whatever its quantity.
                    if (pm.getStock() <= 0 || pm.getStock() < pm.getQuantity())//库存不足则跳过
                        continue;
                    // Deposit lines are checked only while the activity window is open (canBuy).
                    // Outside it they keep their earlier flag and are not counted. Net amount is
                    // salePrice*quantity minus deductAmount*min(subDepositOrderQuantity, quantity)
                    // minus the selected product coupon. Example: salePrice 100, quantity 3,
                    // deductAmount 20, 2 deposit units and a 10 coupon give 300 - 40 - 10 = 250.
                    if (pm.getDepositProductStatus().equals("1")) {
                        double DeductQuility = pm.getSubDepositOrderQuantity() < pm
                                .getQuantity() ? pm.getSubDepositOrderQuantity() : pm.getQuantity();
                        pm.setCanUserDepostiCount(DeductQuility);
                        // canBuy compares whole seconds from currentTime against the area's begin
                        // and end times, so all deposit lines of an area pass or fail together.
                        if (canBuy(aa.getActivityBeginTime(), aa.getActivityEndTime())) {
                            pm.setChecked(true);
                            if (pm.isChecked()) {
                                double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                                double subDeductMoney = MathTool.mul(pm.getDeductAmount(), DeductQuility);
                                totalmoney = MathTool.addDouble(totalmoney, MathTool.subDouble(productMoney, subDeductMoney));
                                selectCount += pm.getQuantity();
                                // Cart ids of the counted lines, joined with commas in line order,
                                // e.g. "12,15"; the area stores this as shopCardIds.
                                shopingCarid = TextUtils.isEmpty(shopingCarid) ? "" + pm.getShoppingCartId() : shopingCarid + "," + pm
                                        .getShoppingCartId();
                                // deductMoney adds up the same min(...) deduction, 40 in the
                                // example above, so the TotalMoneyModel can show it apart from the
                                // net total.
                                if (pm.getSubDepositOrderQuantity() < pm.getQuantity())
                                    deductMoney += MathTool.mul(pm.getDeductAmount(), pm.getSubDepositOrderQuantity());
                                else
                                    deductMoney += MathTool.mul(pm.getDeductAmount(), pm.getQuantity());

                                // Only the first selected coupon of the line is subtracted, once
                                // per line and not per unit.
                                double couponPay = getProductCouponMoney(pm.getProductCoupons());
                                totalmoney = MathTool.subDouble(totalmoney, couponPay);
                                // The net total already has the coupon taken off; this running sum
                                // lets the TotalMoneyModel show product-coupon savings separately.
                                productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                            }
                        }
                    } else {
                        // Ordinary lines are checked without a window test; their amount is simply
                        // salePrice*quantity minus the selected product coupon.
                        pm.setChecked(true);
                        if (pm.isChecked()) {
                            double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                            totalmoney = MathTool.addDouble(totalmoney, productMoney);
                            selectCount += pm.getQuantity();
                            shopingCarid = TextUtils.isEmpty(shopingCarid) ? "" + pm.getShoppingCartId() : shopingCarid + "," + pm.getShoppingCartId();
                            double couponPay = getProductCouponMoney(pm.getProductCoupons());
                            totalmoney = MathTool.subDouble(totalmoney, couponPay);
                            productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                        }
                    }
                }

                // Totals must be stored on the area before setLastAndCouponMoney, which reads
                // totalMoney and selectCount to derive couponMoney and lastMoney. getCouponDes
                // then reads totalMoney again for its hint.
                aa.setTotalMoney(totalmoney);
                aa.setSelectCount(selectCount);
                aa.setShopCardIds(shopingCarid);
                aa.setDeductMoney(deductMoney);
                aa.setProductCouponMoney(productCouponsTotalMoney);
                setLastAndCouponMoney(aa);

                // Next-threshold hint, computed on the total after product coupons and deposit
                // deductions, not on the gross price.
                couponDescrip = getCouponDes(aa, aa.getTotalMoney());

                //View数据构造
                GoodsOrderInfo orderInfo = new GoodsOrderInfo(aa.getActivityAreaId(), aa.getActivityId(),
                        aa.getActivityAreaName(), preferentialType, couponDescrip, aa.isallcheck(), aa.getSource(), aa
                        .getAreaUrl(), aa.getActivityAreaType(), aa.getActivityType());
                orderInfo.setAlldeduct(aa.getAlldeduct());
                // The header's alldeduct and all-can't-buy values come from the area model; the
                // same two calls follow every header built in this class.
                orderInfo.setAllCantBuy(aa.getAllCantBuy(currentTime));
                goodlist.add(orderInfo);

                for (ProductListModel pm : aa.getProductList()) {
                    OrderGoodsItem orderGoodsItem = new OrderGoodsItem();
                    // getSelectProductCoupon only reads the line's current pick and labels it.
                    // Unlike getDefaultProductCoupon it does not re-choose coupons, so the picks
                    // made in getInitData carry through selection changes.
                    ProductCouponModel productCouponModel = getSelectProductCoupon(pm.getProductCoupons(), aa.getProductCouponList
                            ());
                    orderGoodsItem.setOrderGoodsItem(aa.getActivityId(), aa.getActivityAreaId(), aa.getActivityAreaName(), aa
                            .getPreferentialType(), pm, pm.isChecked(), aa.getActivityBeginTime(), aa.getActivityEndTime(), aa.getActivityType(), productCouponModel);
                    goodlist.add(orderGoodsItem);
                }
            } else {
                //选择状态为false
                String shopingCarid = "";
                // Locals for the unselect path. deductQuility is set afresh for every deposit line
                // before it is read, so its starting value of 1 is not used for a deposit line.
                double deductQuility = 1;
                int selectCount = 0;
                double productCouponsTotalMoney = 0;
                double totalmoney = 0;
                double deductTotalmoney = 0;
                for (ProductListModel pm : aa.getProductList()) {
                    // The deposit unit count is refreshed on every deposit line, including those
                    // skipped below for stock.
                    if (pm.getDepositProductStatus().equals("1")) {
                        deductQuility = pm.getSubDepositOrderQuantity() < pm.getQuantity() ? pm
                                .getSubDepositOrderQuantity() : pm.getQuantity();
                        pm.setCanUserDepostiCount(deductQuility);
                    }

                    if (pm.getStock() <= 0 || pm.getStock() < pm.getQuantity())//库存不足则跳过
                        continue;
                    // Every in-stock line is unchecked here before the isChecked test. The area's
                    // totals therefore come out as zero, the id list stays empty and no
                    // TotalMoneyModel follows; out-of-stock lines keep their flags.
                    pm.setChecked(false);
                    if (pm.isChecked()) {
                        selectCount += pm.getQuantity();
                        if (pm.getDepositProductStatus().equals("1")) {
                            double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                            double subDeductMoney = MathTool.mul(pm.getDeductAmount(), deductQuility);
                            totalmoney = MathTool.addDouble(totalmoney, MathTool.subDouble(productMoney, subDeductMoney));
                            if (pm.getSubDepositOrderQuantity() < pm.getQuantity())
                                deductTotalmoney += MathTool.mul(pm.getDeductAmount(), pm.getSubDepositOrderQuantity());
                            else
                                deductTotalmoney += MathTool.mul(pm.getDeductAmount(), pm.getQuantity());
                        } else {
                            double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                            totalmoney = MathTool.addDouble(totalmoney, productMoney);
                        }
                        shopingCarid = TextUtils.isEmpty(shopingCarid) ? "" + pm.getShoppingCartId() : shopingCarid + "," + pm.getShoppingCartId();

                        double couponPay = getProductCouponMoney(pm.getProductCoupons());
                        totalmoney = MathTool.subDouble(totalmoney, couponPay);
                        productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                    }
                }


                aa.setTotalMoney(totalmoney);
                aa.setSelectCount(selectCount);
                aa.setDeductMoney(deductTotalmoney);
                aa.setProductCouponMoney(productCouponsTotalMoney);
                setLastAndCouponMoney(aa);

                aa.setShopCardIds(shopingCarid);
                couponDescrip = getCouponDes(aa, aa.getTotalMoney());


                //View数据构造
                GoodsOrderInfo orderInfo = new GoodsOrderInfo(aa.getActivityAreaId(), aa.getActivityId(),
                        aa.getActivityAreaName(), preferentialType, couponDescrip, aa.isallcheck(), aa.getSource(), aa
                        .getAreaUrl(), aa.getActivityAreaType(), aa.getActivityType());
                orderInfo.setAlldeduct(aa.getAlldeduct());
                orderInfo.setAllCantBuy(aa.getAllCantBuy(currentTime));
                goodlist.add(orderInfo);

                for (ProductListModel pm : aa.getProductList()) {
                    OrderGoodsItem orderGoodsItem = new OrderGoodsItem();
                    ProductCouponModel productCouponModel = getSelectProductCoupon(pm.getProductCoupons(), aa.getProductCouponList
                            ());
                    orderGoodsItem.setOrderGoodsItem(aa.getActivityId(), aa.getActivityAreaId(), aa.getActivityAreaName(), aa
                            .getPreferentialType(), pm, pm.isChecked(), aa.getActivityBeginTime(), aa.getActivityEndTime(), aa.getActivityType(), productCouponModel);

                    goodlist.add(orderGoodsItem);

                }
            }

            // Runs after setLastAndCouponMoney so the description matches the stored couponMoney.
            // It appends a MyCouponsModel and, for type "5", possibly an AllowanceInfoModel, after
            // the area's line items.
            getCouponDesforMoney(aa, aa.getTotalMoney(), goodlist);

            // A TotalMoneyModel row closes the area only when some units counted. For example, an
            // area whose only checked line is out of stock gets none.
            if (aa.getSelectCount() > 0) {
                TotalMoneyModel totalMoneyModel = new TotalMoneyModel(aa.getActivityAreaId(), aa.getActivityAreaName(),
                        preferentialType, aa.getTotalMoney(), aa.getCouponMoney(), aa.getLastMoney(), aa.getDeductMoney(),aa.getProductCouponMoney());
                goodlist.add(totalMoneyModel);

            }
        }
        return goodlist;
    }


    //购物车修改区域中全选按钮状态
    public List<Object> setAllcheck(ShoppingCarResponse shoppingCarResponse, String areaId, boolean allCheck) {
        // Sets every in-stock line of the area with id areaId to allCheck (deposit lines only
        // inside their activity window) and recomputes that area. All other areas are recomputed
        // from their current flags. Every area is emitted again, so the returned list replaces the
        // whole view, not just the changed area.
        computeWanceBalance = 0;
        List<Object> goodlist = new ArrayList<>();
        // Declared at method level, unlike the other totals. The target branch adds to it, and the
        // reset at the end of each area iteration keeps it from carrying into the next area.
        double productCouponsTotalMoney = 0;//优惠券金额
        for (ActivityAreaList aa : shoppingCarResponse.getActivityAreaList()) {
            String couponDescrip = "";
            String preferentialType = aa.getPreferentialType();
            // Only the area whose id equals areaId has its lines changed; others fall to the
            // recompute branch.
            if (aa.getActivityAreaId().equals(areaId)) {//针对操作执行
                double totalMoney = 0;
                double deductMoney = 0;
                String shopingCarid = "";
                int selectCount = 0;
                for (ProductListModel pm : aa.getProductList()) {
                    if (pm.getStock() <= 0 || pm.getStock() < pm.getQuantity())//库存不足则跳过
                        continue;
                    if (pm.getDepositProductStatus().equals("1")) {
                        double DeductQuility = pm.getSubDepositOrderQuantity() < pm.getQuantity() ? pm
                                .getSubDepositOrderQuantity() : pm.getQuantity();
                        pm.setCanUserDepostiCount(DeductQuility);
                        // Deposit lines outside their window keep their old flag and add nothing,
                        // even when allCheck is true.
                        if (canBuy(aa.getActivityBeginTime(), aa.getActivityEndTime())) {
                            pm.setChecked(allCheck);
                            if (pm.isChecked()) {
                                double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                                double subDeductMoney = MathTool.mul(pm.getDeductAmount(), DeductQuility);
                                totalMoney = MathTool.addDouble(totalMoney, MathTool.subDouble(productMoney, subDeductMoney));
                                selectCount += pm.getQuantity();
                                shopingCarid = TextUtils.isEmpty(shopingCarid) ? "" + pm.getShoppingCartId() : shopingCarid + "," + pm
                                        .getShoppingCartId();
                                if (pm.getSubDepositOrderQuantity() < pm.getQuantity()) {
                                    deductMoney += MathTool.mul(pm.getDeductAmount(), pm.getSubDepositOrderQuantity());
                                } else {
                                    deductMoney += MathTool.mul(pm.getDeductAmount(), pm.getQuantity());
                                }
                                double couponPay = getProductCouponMoney(pm.getProductCoupons());
                                totalMoney = MathTool.subDouble(totalMoney, couponPay);
                                productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                            }
                        }
                    } else {
                        pm.setChecked(allCheck);
                        if (pm.isChecked()) {
                            double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                            totalMoney = MathTool.addDouble(totalMoney, productMoney);
                            selectCount += pm.getQuantity();
                            shopingCarid = TextUtils.isEmpty(shopingCarid) ? "" + pm.getShoppingCartId() : shopingCarid + "," + pm.getShoppingCartId();
                            double couponPay = getProductCouponMoney(pm.getProductCoupons());
                            totalMoney = MathTool.subDouble(totalMoney, couponPay);
                            productCouponsTotalMoney += couponPay;
                        }
                    }
                }
                aa.setTotalMoney(totalMoney);
                aa.setSelectCount(selectCount);
                aa.setShopCardIds(shopingCarid);
                aa.setDeductMoney(deductMoney);
                aa.setProductCouponMoney(productCouponsTotalMoney);
                // isallcheck takes the requested value even if some lines were skipped for stock
                // or window, and it is set before the header is built so the header shows it.
                aa.setIsallcheck(allCheck);
                setLastAndCouponMoney(aa);
                couponDescrip = getCouponDes(aa, aa.getTotalMoney());


                //View数据构造
                GoodsOrderInfo orderInfo = new GoodsOrderInfo(aa.getActivityAreaId(), aa.getActivityId(),
                        aa.getActivityAreaName(), preferentialType, couponDescrip, aa.isallcheck(), aa.getSource(), aa
                        .getAreaUrl(), aa.getActivityAreaType(), aa.getActivityType());
                orderInfo.setAlldeduct(aa.getAlldeduct());
                orderInfo.setAllCantBuy(aa.getAllCantBuy(currentTime));
                goodlist.add(orderInfo);

                for (ProductListModel pm : aa.getProductList()) {
                    OrderGoodsItem orderGoodsItem = new OrderGoodsItem();
                    ProductCouponModel productCouponModel = getSelectProductCoupon(pm.getProductCoupons(), aa.getProductCouponList
                            ());
                    orderGoodsItem.setOrderGoodsItem(aa.getActivityId(), aa.getActivityAreaId(), aa.getActivityAreaName(), aa
                            .getPreferentialType(), pm, pm.isChecked(), aa.getActivityBeginTime(), aa.getActivityEndTime(),aa.getActivityType(), productCouponModel);

                    goodlist.add(orderGoodsItem);
                }
            } else {
                //选择状态为false
                String shopingCarid = "";
                // Other areas keep their check flags. Their totals use the same formulas as the
                // target branch, but deposit lines get no activity-window test here.
                int selectCount = 0;
                double deductQuility = 1;
                double totalMoney = 0;
                double deductTotalmoney = 0;
                double productCouponsTotalMoney2 = 0;
                for (ProductListModel pm : aa.getProductList()) {
                    // deductQuility is reassigned at the top of the loop for every deposit line
                    // and read only in the deposit branch below. It therefore always holds the
                    // current line's min(subDepositOrderQuantity, quantity).
                    if (pm.getDepositProductStatus().equals("1")) {
                        deductQuility = pm.getSubDepositOrderQuantity() < pm.getQuantity() ? pm
                                .getSubDepositOrderQuantity() : pm.getQuantity();
                        pm.setCanUserDepostiCount(deductQuility);
                    }

                    if (pm.getStock() <= 0 || pm.getStock() < pm.getQuantity())//库存不足则跳过
                        continue;

                    // Counted only when already checked; this branch never changes a flag.
                    if (pm.isChecked()) {
                        selectCount += pm.getQuantity();

                        if (pm.getDepositProductStatus().equals("1")) {
                            double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                            double subDeductMoney = MathTool.mul(pm.getDeductAmount(), deductQuility);
                            totalMoney = MathTool.addDouble(totalMoney, MathTool.subDouble(productMoney, subDeductMoney));
                            if (pm.getSubDepositOrderQuantity() < pm.getQuantity())
                                deductTotalmoney += MathTool.mul(pm.getDeductAmount(), pm.getSubDepositOrderQuantity());
                            else
                                deductTotalmoney += MathTool.mul(pm.getDeductAmount(), pm.getQuantity());
                        } else {
                            double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                            totalMoney = MathTool.addDouble(totalMoney, productMoney);
                        }
                        if (TextUtils.isEmpty(shopingCarid))
                            shopingCarid = "" + pm.getShoppingCartId();
                        else
                            shopingCarid = shopingCarid + "," + pm.getShoppingCartId();

                        double couponPay = getProductCouponMoney(pm.getProductCoupons());
                        totalMoney = MathTool.subDouble(totalMoney, couponPay);
                        productCouponsTotalMoney2 = MathTool.addDouble(productCouponsTotalMoney2, couponPay);
                    }
                }

                aa.setTotalMoney(totalMoney);
                aa.setSelectCount(selectCount);
                aa.setDeductMoney(deductTotalmoney);
                aa.setProductCouponMoney(productCouponsTotalMoney2);
                setLastAndCouponMoney(aa);

                aa.setShopCardIds(shopingCarid);
                couponDescrip = getCouponDes(aa, aa.getTotalMoney());


                //View数据构造
                GoodsOrderInfo orderInfo = new GoodsOrderInfo(aa.getActivityAreaId(), aa.getActivityId(),
                        aa.getActivityAreaName(), preferentialType, couponDescrip, aa.isallcheck(), aa.getSource(), aa
                        .getAreaUrl(), aa.getActivityAreaType(), aa.getActivityType());
                orderInfo.setAlldeduct(aa.getAlldeduct());
                orderInfo.setAllCantBuy(aa.getAllCantBuy(currentTime));
                goodlist.add(orderInfo);

                for (ProductListModel pm : aa.getProductList()) {
                    OrderGoodsItem orderGoodsItem = new OrderGoodsItem();
                    ProductCouponModel productCouponModel = getSelectProductCoupon(pm.getProductCoupons(), aa.getProductCouponList
                            ());
                    orderGoodsItem.setOrderGoodsItem(aa.getActivityId(), aa.getActivityAreaId(), aa.getActivityAreaName(), aa
                            .getPreferentialType(), pm, pm.isChecked(), aa.getActivityBeginTime(), aa.getActivityEndTime(),aa.getActivityType(), productCouponModel);
                    goodlist.add(orderGoodsItem);
                }
            }

            // Same ordering as in the other rebuilds: header, line items, description rows, then
            // the optional total row.
            getCouponDesforMoney(aa, aa.getTotalMoney(), goodlist);
            if (aa.getSelectCount() > 0) {
                TotalMoneyModel totalMoneyModel = new TotalMoneyModel(aa.getActivityAreaId(), aa.getActivityAreaName(),
                        preferentialType, aa.getTotalMoney(), aa.getCouponMoney(), aa.getLastMoney(), aa.getDeductMoney(),aa.getProductCouponMoney());
                goodlist.add(totalMoneyModel);

            }
            // Clears the method-level coupon sum after each area.
            productCouponsTotalMoney = 0;
        }

        return goodlist;
    }

    //单个商品选择
    public List<Object> selectItemCheck(ShoppingCarResponse shoppingCarResponse, String areaId, int shoppingCartId,
                                             boolean ischecked) {
        // Toggles one line, matched by shoppingCartId inside area areaId, and recomputes; other
        // areas are recomputed from their current flags.
        computeWanceBalance = 0;
        List<Object> goodlist = new ArrayList<>();
        List<ActivityAreaList> areaList = shoppingCarResponse.getActivityAreaList();
        // Reset to true first and set false only when the requested line lacks stock, so
        // isHasstock after the call tells whether that line was refused.
        shoppingCarResponse.setHasstock(true);//初始化库存为true
        for (ActivityAreaList aa : areaList) {
            String couponDescrip = "";
            String preferentialType = aa.getPreferentialType();
            if (aa.getActivityAreaId().equals(areaId)) {
                double totalMoney = 0;
                double deductMoney = 0;
                double productCouponsTotalMoney = 0;//优惠券金额
                String shopingCarid = "";//ids
                int selectCount = 0;//quantity
                // Counts counted checked lines. The area is all-checked only when this equals the
                // number of lines, so one out-of-stock or out-of-window line keeps isallcheck
                // false. Example: 3 lines, 2 checked and in stock, 1 out of stock gives 2 ≠ 3, so
                // false.
                int selectState = 0;//选中的数量
                for (ProductListModel pm : aa.getProductList()) {
                    if (pm.getStock() <= 0 || pm.getStock() < pm.getQuantity())//库存不足
                    {
                        // The continue that follows leaves the refused line's flag unchanged, so
                        // the view keeps showing its old state.
                        if (shoppingCartId == pm.getShoppingCartId())
                            shoppingCarResponse.setHasstock(false);
                        continue;
                    } else {
                        if (pm.getDepositProductStatus().equals("1")) {
                            double DeductQuility = pm.getSubDepositOrderQuantity() < pm.getQuantity() ? pm
                                    .getSubDepositOrderQuantity() : pm.getQuantity();
                            pm.setCanUserDepostiCount(DeductQuility);
                            if (canBuy(aa.getActivityBeginTime(), aa.getActivityEndTime())) {
                                // Only the targeted line's flag changes. Other lines in the area
                                // are counted by the flags they already carry.
                                if (shoppingCartId == pm.getShoppingCartId())
                                    pm.setChecked(ischecked);
                                if (pm.isChecked()) {
                                    selectState++;
                                    selectCount += pm.getQuantity();
                                    double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                                    double subDeductMoney = MathTool.mul(pm.getDeductAmount(), DeductQuility);
                                    totalMoney = MathTool.addDouble(totalMoney, MathTool.subDouble(productMoney, subDeductMoney));
                                    if (TextUtils.isEmpty(shopingCarid))
                                        shopingCarid = "" + pm.getShoppingCartId();
                                    else
                                        shopingCarid = shopingCarid + "," + pm.getShoppingCartId();
                                    if (pm.getSubDepositOrderQuantity() < pm.getQuantity())
                                        deductMoney += MathTool.mul(pm.getDeductAmount(), pm.getSubDepositOrderQuantity());
                                    else
                                        deductMoney += MathTool.mul(pm.getDeductAmount(), pm.getQuantity());

                                    double couponPay = getProductCouponMoney(pm.getProductCoupons());
                                    totalMoney = MathTool.subDouble(totalMoney, couponPay);
                                    productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                                }
                            }
                        } else {
                            if (shoppingCartId == pm.getShoppingCartId())
                                pm.setChecked(ischecked);

                            if (pm.isChecked()) {
                                selectState++;
                                selectCount += pm.getQuantity();
                                double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                                totalMoney = MathTool.addDouble(totalMoney, productMoney);
                                if (TextUtils.isEmpty(shopingCarid))
                                    shopingCarid = "" + pm.getShoppingCartId();
                                else
                                    shopingCarid = shopingCarid + "," + pm.getShoppingCartId();
                                double couponPay = getProductCouponMoney(pm.getProductCoupons());
                                totalMoney = MathTool.subDouble(totalMoney, couponPay);
                                productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                            }
                        }
                    }
                }
                // Recomputed on every toggle, so unchecking one line clears the area's all-check
                // and checking the last eligible line sets it.
                if (selectState == aa.getProductList().size())
                    aa.setIsallcheck(true);
                else
                    aa.setIsallcheck(false);


                aa.setTotalMoney(totalMoney);
                aa.setSelectCount(selectCount);
                aa.setDeductMoney(deductMoney);
                aa.setProductCouponMoney(productCouponsTotalMoney);
                aa.setShopCardIds(shopingCarid);
                setLastAndCouponMoney(aa);
                couponDescrip = getCouponDes(aa, aa.getTotalMoney());


                //View数据构造
                GoodsOrderInfo orderInfo = new GoodsOrderInfo(aa.getActivityAreaId(), aa.getActivityId(),
                        aa.getActivityAreaName(), preferentialType, couponDescrip, aa.isallcheck(), aa.getSource(), aa
                        .getAreaUrl(), aa.getActivityAreaType(), aa.getActivityType());
                orderInfo.setAlldeduct(aa.getAlldeduct());
                orderInfo.setAllCantBuy(aa.getAllCantBuy(currentTime));
                goodlist.add(orderInfo);

                for (ProductListModel pm : aa.getProductList()) {
                    OrderGoodsItem orderGoodsItem = new OrderGoodsItem();
                    ProductCouponModel productCouponModel = getSelectProductCoupon(pm.getProductCoupons(), aa.getProductCouponList
                            ());
                    orderGoodsItem.setOrderGoodsItem(aa.getActivityId(), aa.getActivityAreaId(), aa.getActivityAreaName(), aa
                            .getPreferentialType(), pm, pm.isChecked(), aa.getActivityBeginTime(), aa.getActivityEndTime(),aa.getActivityType(), productCouponModel);

                    goodlist.add(orderGoodsItem);
                }
            } else {
                //选择状态为false
                int selectCount = 0;
                // Areas other than areaId are recounted from their existing flags, with the same
                // stock skip as the target branch but without the deposit window test.
                String shopingCarid = "";
                double deductQuility = 1;
                double totalMoney = 0;
                double deductTotalmoney = 0;
                double productCouponsTotalMoney = 0;
                for (ProductListModel pm : aa.getProductList()) {
                    if (pm.getDepositProductStatus().equals("1")) {
                        deductQuility = pm.getSubDepositOrderQuantity() < pm.getQuantity() ? pm
                                .getSubDepositOrderQuantity() : pm.getQuantity();
                        pm.setCanUserDepostiCount(deductQuility);
                    }

                    if (pm.getStock() <= 0 || pm.getStock() < pm.getQuantity())//库存不足则跳过
                        continue;
                    if (pm.isChecked()) {
                        selectCount += pm.getQuantity();
                        if (pm.getDepositProductStatus().equals("1")) {
                            double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                            double subDeductMoney = MathTool.mul(pm.getDeductAmount(), deductQuility);
                            totalMoney = MathTool.addDouble(totalMoney, MathTool.subDouble(productMoney, subDeductMoney));
                            if (pm.getSubDepositOrderQuantity() < pm.getQuantity())
                                deductTotalmoney += MathTool.mul(pm.getDeductAmount(), pm.getSubDepositOrderQuantity());
                            else
                                deductTotalmoney += MathTool.mul(pm.getDeductAmount(), pm.getQuantity());
                        } else {
                            double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                            totalMoney = MathTool.addDouble(totalMoney, productMoney);
                        }

                        shopingCarid = TextUtils.isEmpty(shopingCarid) ? "" + pm.getShoppingCartId() : shopingCarid + "," + pm.getShoppingCartId();
                        double couponPay = getProductCouponMoney(pm.getProductCoupons());

                        totalMoney = MathTool.subDouble(totalMoney, couponPay);
                        productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                    }
                }

                aa.setTotalMoney(totalMoney);
                aa.setSelectCount(selectCount);
                aa.setShopCardIds(shopingCarid);
                aa.setDeductMoney(deductTotalmoney);
                aa.setProductCouponMoney(productCouponsTotalMoney);
                setLastAndCouponMoney(aa);
                couponDescrip = getCouponDes(aa, aa.getTotalMoney());


                //View数据构造
                GoodsOrderInfo orderInfo = new GoodsOrderInfo(aa.getActivityAreaId(), aa.getActivityId(),
                        aa.getActivityAreaName(), preferentialType, couponDescrip, aa.isallcheck(), aa.getSource(), aa
                        .getAreaUrl(), aa.getActivityAreaType(), aa.getActivityType());
                orderInfo.setAlldeduct(aa.getAlldeduct());
                orderInfo.setAllCantBuy(aa.getAllCantBuy(currentTime));
                goodlist.add(orderInfo);

                for (ProductListModel pm : aa.getProductList()) {
                    OrderGoodsItem orderGoodsItem = new OrderGoodsItem();
                    ProductCouponModel productCouponModel = getSelectProductCoupon(pm.getProductCoupons(), aa.getProductCouponList
                            ());
                    orderGoodsItem.setOrderGoodsItem(aa.getActivityId(), aa.getActivityAreaId(), aa.getActivityAreaName(), aa
                            .getPreferentialType(), pm, pm.isChecked(), aa.getActivityBeginTime(), aa.getActivityEndTime(),aa.getActivityType(), productCouponModel);

                    goodlist.add(orderGoodsItem);
                }
            }

            getCouponDesforMoney(aa, aa.getTotalMoney(), goodlist);
            if (aa.getSelectCount() > 0) {
                TotalMoneyModel totalMoneyModel = new TotalMoneyModel(aa.getActivityAreaId(), aa.getActivityAreaName(),
                        preferentialType, aa.getTotalMoney(), aa.getCouponMoney(), aa.getLastMoney(), aa.getDeductMoney(),aa.getProductCouponMoney());
                goodlist.add(totalMoneyModel);

            }
        }
        return goodlist;
    }

    //改变商品数量
    public List<Object> quantityChange(ShoppingCarResponse shoppingCar, String areaId, int productItemId,
                                            int quantity) {
        // Steps one line's quantity by one, re-picks that line's product coupon because its usable
        // price may change, and recomputes. Despite its name, the productItemId parameter is
        // compared against shoppingCartId.
        computeWanceBalance = 0;
        List<Object> goodlist = new ArrayList<>();
        for (ActivityAreaList aa : shoppingCar.getActivityAreaList()) {
            String couponDescrip = "";
            String preferentialType = aa.getPreferentialType();
            if (aa.getActivityAreaId().equals(areaId)) {
                double totalMoney = 0;
                double deductMoney = 0;
                double productCouponsTotalMoney = 0;
                String shopingCarid = "";
                int selectCount = 0;
                int selectState = 0;
                for (ProductListModel pm : aa.getProductList()) {
                    if (productItemId == pm.getShoppingCartId()) {
                        // quantity is a direction flag, not a new count: 0 decrements, any other
                        // value increments. For example, a line at 3 becomes 2 with quantity 0 and
                        // 4 with quantity 5.
                        if (quantity == 0)
                            pm.setQuantity(pm.getQuantity() - 1);
                        else
                            pm.setQuantity(pm.getQuantity() + 1);
                        // resertCountChange works on this instance's activityAreaList and finds
                        // the line by getProductItemId, not by the cart id used above. It runs
                        // after the quantity change and before the totals, so the money computed
                        // below already uses the re-chosen coupon.
                        resertCountChange(aa.getActivityAreaId(), pm.getProductItemId());//重置商品属的分区优惠券
                    }
                    // Unlike the selection methods, the target area here does not skip lines with
                    // too little stock; checked lines count whatever their stock.
                    if (pm.getDepositProductStatus().equals("1")) {
                        double deposit = pm.getSubDepositOrderQuantity() < pm.getQuantity() ? pm
                                .getSubDepositOrderQuantity() : pm.getQuantity();
                        pm.setCanUserDepostiCount(deposit);
                        if (canBuy(aa.getActivityBeginTime(), aa.getActivityEndTime())) {
                            // This method never changes check flags; it only recounts with the new
                            // quantity.
                            if (pm.isChecked()) {
                                selectState++;
                                selectCount += pm.getQuantity();
                                // Same net formula written inline. For example, salePrice 80,
                                // quantity 2, deductAmount 15 and 1 deposit unit give 160 - 15 =
                                // 145 before the coupon.
                                totalMoney = MathTool.addDouble(totalMoney, MathTool.subDouble(MathTool.mul(pm.getSalePrice(), pm.getQuantity()), MathTool.mul(pm.getDeductAmount(), deposit)));
                                if (TextUtils.isEmpty(shopingCarid))
                                    shopingCarid = "" + pm.getShoppingCartId();
                                else
                                    shopingCarid = shopingCarid + "," + pm.getShoppingCartId();
                                if (pm.getSubDepositOrderQuantity() < pm.getQuantity()) {
                                    deductMoney += MathTool.mul(pm.getDeductAmount(), pm.getSubDepositOrderQuantity());
                                } else {
                                    deductMoney += MathTool.mul(pm.getDeductAmount(), pm.getQuantity());
                                }

                                double couponPay = getProductCouponMoney(pm.getProductCoupons());
                                totalMoney = MathTool.subDouble(totalMoney, couponPay);
                                productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                            }
                        }
                    } else {
                        if (pm.isChecked()) {
                            selectState++;
                            selectCount += pm.getQuantity();
                            totalMoney = MathTool.addDouble(totalMoney, MathTool.mul(pm.getSalePrice(), pm.getQuantity()));
                            if (TextUtils.isEmpty(shopingCarid))
                                shopingCarid = "" + pm.getShoppingCartId();
                            else
                                shopingCarid = shopingCarid + "," + pm.getShoppingCartId();
                            double couponPay = getProductCouponMoney(pm.getProductCoupons());
                            totalMoney = MathTool.subDouble(totalMoney, couponPay);
                            productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                        }
                    }
                }
                // The all-check state is re-derived here too, so a quantity change can flip it
                // when a deposit line's window status differs from before.
                if (selectState == aa.getProductList().size())
                    aa.setIsallcheck(true);
                else
                    aa.setIsallcheck(false);


                aa.setTotalMoney(totalMoney);
                aa.setDeductMoney(deductMoney);
                aa.setProductCouponMoney(productCouponsTotalMoney);
                aa.setSelectCount(selectCount);
                aa.setShopCardIds(shopingCarid);
                setLastAndCouponMoney(aa);
                couponDescrip = getCouponDes(aa, aa.getTotalMoney());


                //View数据构造
                GoodsOrderInfo orderInfo = new GoodsOrderInfo(aa.getActivityAreaId(), aa.getActivityId(),
                        aa.getActivityAreaName(), preferentialType, couponDescrip, aa.isallcheck(), aa.getSource(), aa
                        .getAreaUrl(), aa.getActivityAreaType(), aa.getActivityType());
                orderInfo.setAlldeduct(aa.getAlldeduct());
                orderInfo.setAllCantBuy(aa.getAllCantBuy(currentTime));
                goodlist.add(orderInfo);

                for (ProductListModel pm : aa.getProductList()) {

                    OrderGoodsItem orderGoodsItem = new OrderGoodsItem();
                    ProductCouponModel productCouponModel = getSelectProductCoupon(pm.getProductCoupons(), aa.getProductCouponList
                            ());
                    orderGoodsItem.setOrderGoodsItem(aa.getActivityId(), aa.getActivityAreaId(), aa.getActivityAreaName(), aa
                            .getPreferentialType(), pm, pm.isChecked(), aa.getActivityBeginTime(), aa.getActivityEndTime(), aa.getActivityType(), productCouponModel);

                    goodlist.add(orderGoodsItem);
                }
            } else {
                //选择状态为false
                int selectCount = 0;
                // Other areas are recounted from their flags with no stock skip and no window
                // test.
                String shopingCarid = "";
                double deductQuility = 1;
                double totalMoney = 0;
                double deductTotalmoney = 0;
                double productCouponsTotalMoney = 0;
                for (ProductListModel pm : aa.getProductList()) {
                    if (pm.getDepositProductStatus().equals("1")) {
                        deductQuility = pm.getSubDepositOrderQuantity() < pm.getQuantity() ? pm
                                .getSubDepositOrderQuantity() : pm.getQuantity();
                        pm.setCanUserDepostiCount(deductQuility);
                    }


                    // Checked lines count regardless of stock here, matching the target branch of
                    // this method.
                    if (pm.isChecked()) {
                        selectCount += pm.getQuantity();
                        if (pm.getDepositProductStatus().equals("1")) {
                            double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                            double subDeductMoney = MathTool.mul(pm.getDeductAmount(), deductQuility);
                            totalMoney = MathTool.addDouble(totalMoney, MathTool.subDouble(productMoney, subDeductMoney));

                            if (pm.getSubDepositOrderQuantity() < pm.getQuantity()) {
                                deductTotalmoney += MathTool.mul(pm.getDeductAmount(), pm.getSubDepositOrderQuantity());
                            } else {
                                deductTotalmoney += MathTool.mul(pm.getDeductAmount(), pm.getQuantity());
                            }
                        } else {
                            double productMoney = MathTool.mul(pm.getSalePrice(), pm.getQuantity());
                            totalMoney = MathTool.addDouble(totalMoney, productMoney);
                        }
                        if (TextUtils.isEmpty(shopingCarid))
                            shopingCarid = "" + pm.getShoppingCartId();
                        else
                            shopingCarid = shopingCarid + "," + pm.getShoppingCartId();

                        double couponPay = getProductCouponMoney(pm.getProductCoupons());
                        totalMoney = MathTool.subDouble(totalMoney, couponPay);
                        productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                    }
                }

                aa.setTotalMoney(totalMoney);
                aa.setSelectCount(selectCount);
                aa.setDeductMoney(deductTotalmoney);
                aa.setProductCouponMoney(productCouponsTotalMoney);
                aa.setShopCardIds(shopingCarid);
                setLastAndCouponMoney(aa);
                couponDescrip = getCouponDes(aa, aa.getTotalMoney());


                //View数据构造
                GoodsOrderInfo orderInfo = new GoodsOrderInfo(aa.getActivityAreaId(), aa.getActivityId(),
                        aa.getActivityAreaName(), preferentialType, couponDescrip, aa.isallcheck(), aa.getSource(), aa
                        .getAreaUrl(), aa.getActivityAreaType(), aa.getActivityType());
                orderInfo.setAlldeduct(aa.getAlldeduct());
                orderInfo.setAllCantBuy(aa.getAllCantBuy(currentTime));
                goodlist.add(orderInfo);

                for (ProductListModel pm : aa.getProductList()) {
                    OrderGoodsItem orderGoodsItem = new OrderGoodsItem();
                    ProductCouponModel productCouponModel = getSelectProductCoupon(pm.getProductCoupons(), aa.getProductCouponList
                            ());
                    orderGoodsItem.setOrderGoodsItem(aa.getActivityId(), aa.getActivityAreaId(), aa.getActivityAreaName(), aa
                            .getPreferentialType(), pm, pm.isChecked(), aa.getActivityBeginTime(), aa.getActivityEndTime(),aa.getActivityType(), productCouponModel);

                    goodlist.add(orderGoodsItem);
                }
            }


            // Description and total rows follow the line items, as in every rebuild.
            getCouponDesforMoney(aa, aa.getTotalMoney(), goodlist);
            if (aa.getSelectCount() > 0) {
                TotalMoneyModel totalMoneyModel = new TotalMoneyModel(aa.getActivityAreaId(), aa.getActivityAreaName(),
                        aa.getPreferentialType(), aa.getTotalMoney(), aa.getCouponMoney(), aa.getLastMoney(), aa
                        .getDeductMoney(),aa.getProductCouponMoney());
                goodlist.add(totalMoneyModel);
            }

        }
        return goodlist;
    }

    //删除单个购物车
    public List<Object> cancleShoppingcar(ShoppingCarResponse shoppingCar, String areaId, int productItemId) {
        // Removes the first line in area areaId whose shoppingCartId matches, drops the area once
        // it has no lines, then recomputes every area from its current flags. The recompute does
        // not test stock, and each area's isallcheck is left as it was.
        computeWanceBalance = 0;
        List<Object> goodlist = new ArrayList<>();
        List<ActivityAreaList> areaList = shoppingCar.getActivityAreaList();
        // Index loops are used because the list is changed inside them; each removal is followed
        // directly by a break.
        for (int i = 0; i < areaList.size(); i++) {
            ActivityAreaList aa = areaList.get(i);
            if (aa.getActivityAreaId().equals(areaId)) {
                List<ProductListModel> productListListmodels = aa.getProductList();
                for (int j = 0; j < productListListmodels.size(); j++) {
                    ProductListModel pm = productListListmodels.get(j);
                    // Only the first matching line is removed, and the break stops the index loop
                    // before it reads the shortened list.
                    if (pm.getShoppingCartId() == productItemId) {
                        productListListmodels.remove(pm);
                        break;
                    }
                }
                // An area left without lines is removed so no empty header is emitted.
                if (aa.getProductList().size() == 0)
                    areaList.remove(aa);

                // Only the first area with the given id is handled.
                break;
            }
        }

        // Every remaining area is rebuilt, not only the one that changed, so totals shown
        // elsewhere stay consistent with the current flags.
        for (ActivityAreaList aa : areaList) {
            String couponDescrip = "";
            String preferentialType = aa.getPreferentialType();

            double totalMoney = 0;
            double deductMoney = 0;
            double productCouponsTotalMoney = 0;
            String shopingCarid = "";
            int selectCount = 0;
            for (ProductListModel pm : aa.getProductList()) {
                if (pm.getDepositProductStatus().equals("1")) {
                    double deposit = pm.getSubDepositOrderQuantity() < pm.getQuantity() ? pm
                            .getSubDepositOrderQuantity() : pm.getQuantity();
                    pm.setCanUserDepostiCount(deposit);
                    // Deposit lines count only inside their activity window, the same test the
                    // selection methods apply in their target branch.
                    if (canBuy(aa.getActivityBeginTime(), aa.getActivityEndTime())) {
                        if (pm.isChecked()) {
                            selectCount += pm.getQuantity();
                            totalMoney = MathTool.addDouble(totalMoney, MathTool.subDouble(MathTool.mul(pm.getSalePrice(), pm.getQuantity()), MathTool.mul(pm.getDeductAmount(), deposit)));
                            shopingCarid = TextUtils.isEmpty(shopingCarid) ? "" + pm.getShoppingCartId() : shopingCarid + "," + pm.getShoppingCartId();
                            if (pm.getSubDepositOrderQuantity() < pm.getQuantity())
                                deductMoney += MathTool.mul(pm.getDeductAmount(), pm.getSubDepositOrderQuantity());
                            else
                                deductMoney += MathTool.mul(pm.getDeductAmount(), pm.getQuantity());
                            double couponPay = getProductCouponMoney(pm.getProductCoupons());
                            totalMoney = MathTool.subDouble(totalMoney, couponPay);
                            productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                        }
                    }
                } else {
                    if (pm.isChecked()) {
                        selectCount += pm.getQuantity();
                        totalMoney = MathTool.addDouble(totalMoney, MathTool.mul(pm.getSalePrice(), pm.getQuantity()));
                        shopingCarid = TextUtils.isEmpty(shopingCarid) ? "" + pm.getShoppingCartId() : shopingCarid + "," + pm.getShoppingCartId();
                        double couponPay = getProductCouponMoney(pm.getProductCoupons());
                        totalMoney = MathTool.subDouble(totalMoney, couponPay);
                        productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                    }
                }
            }
            // Stored before setLastAndCouponMoney for the same reason as in the other rebuilds: it
            // reads totalMoney and selectCount from the area.
            aa.setTotalMoney(totalMoney);
            aa.setSelectCount(selectCount);
            aa.setDeductMoney(deductMoney);
            aa.setProductCouponMoney(productCouponsTotalMoney);
            aa.setShopCardIds(shopingCarid);
            setLastAndCouponMoney(aa);
            couponDescrip = getCouponDes(aa, aa.getTotalMoney());


            //View数据构造
            GoodsOrderInfo orderInfo = new GoodsOrderInfo(aa.getActivityAreaId(), aa.getActivityId(),
                    aa.getActivityAreaName(), preferentialType, couponDescrip, aa.isallcheck(), aa.getSource(), aa
                    .getAreaUrl(), aa.getActivityAreaType(), aa.getActivityType());
            orderInfo.setAlldeduct(aa.getAlldeduct());
            orderInfo.setAllCantBuy(aa.getAllCantBuy(currentTime));
            goodlist.add(orderInfo);

            for (ProductListModel pm : aa.getProductList()) {
                OrderGoodsItem orderGoodsItem = new OrderGoodsItem();
                ProductCouponModel productCouponModel = getSelectProductCoupon(pm.getProductCoupons(), aa.getProductCouponList
                        ());
                orderGoodsItem.setOrderGoodsItem(aa.getActivityId(), aa.getActivityAreaId(), aa.getActivityAreaName(), aa
                        .getPreferentialType(), pm, pm.isChecked(), aa.getActivityBeginTime(), aa.getActivityEndTime(), aa.getActivityType(), productCouponModel);
                goodlist.add(orderGoodsItem);
            }

            getCouponDesforMoney(aa, aa.getTotalMoney(), goodlist);
            if (aa.getSelectCount() > 0) {
                TotalMoneyModel totalMoneyModel = new TotalMoneyModel(aa.getActivityAreaId(), aa.getActivityAreaName(),
                        preferentialType, aa.getTotalMoney(), aa.getCouponMoney(), aa.getLastMoney(), aa.getDeductMoney(),aa.getProductCouponMoney());
                goodlist.add(totalMoneyModel);

            }
        }
        return goodlist;
    }

    //用户使用会员商品标记
    public List<Object> resertUserSvipProduct(ShoppingCarResponse shoppingCar, String areaId, int productItemId) {
        // Flips userSip on one ordinary line and then calls selectItemCheck with that line's
        // current checked state. The check flag is thus unchanged and only the totals and view are
        // rebuilt. If no line matches, ischecked stays false and selectItemCheck receives an id
        // that matches nothing, so it only recomputes.
        boolean ischecked = false;
        for (ActivityAreaList aa : shoppingCar.getActivityAreaList()) {
            if (aa.getActivityAreaId().equals(areaId)) {
                for (ProductListModel pm : aa.getProductList()) {
                    if (productItemId == pm.getShoppingCartId()) {
                        // Deposit lines keep their userSip flag; only their checked state is
                        // passed on.
                        if (!pm.getDepositProductStatus().equals("1"))
                            pm.setUserSip(!pm.isUserSip());//修改已购买
                        // Passing the line's own state back makes the later call a pure recompute
                        // for this line.
                        ischecked = pm.isChecked();
                        break;
                    }
                }
            }
        }

        // Since selectItemCheck resets hasstock, calling this also reports through isHasstock
        // whether the line is out of stock.
        return selectItemCheck(shoppingCar, areaId, productItemId, ischecked);
    }

    //用开启SVIP提示
    public List<Object> selectSvipMarking(ShoppingCarResponse shoppingCar, String areaId, int productItemId) {
        // Makes the targeted line the only svip-marked line in its area. The target's marking
        // flips, userSip follows it, and every other line in that area has both flags cleared. A
        // deposit target gets both flags cleared. Areas other than areaId are untouched, so a
        // marked line can exist in each of several areas.
        boolean ischecked = false;
        for (ActivityAreaList aa : shoppingCar.getActivityAreaList()) {
            if (aa.getActivityAreaId().equals(areaId)) {
                for (ProductListModel pm : aa.getProductList()) {
                    if (productItemId == pm.getShoppingCartId()) {
                        if (!pm.getDepositProductStatus().equals("1")) {
                            // Toggle: a second call on the same line clears the marking and
                            // userSip again.
                            pm.setSelectSvipMarking(!pm.isSelectSvipMarking());
                            pm.setUserSip(pm.isSelectSvipMarking());
                        } else {
                            pm.setSelectSvipMarking(false);
                            pm.setUserSip(false);
                        }
                        ischecked = pm.isChecked();
                    } else {
                        // Clearing the neighbours is what keeps at most one marked line per area.
                        pm.setSelectSvipMarking(false);
                        pm.setUserSip(false);
                    }
                }
            }
        }

        return selectItemCheck(shoppingCar, areaId, productItemId, ischecked);
    }

    /**
     * Recomputes every area of this instance from its current flags, quantities and product-coupon
     * picks without changing any of them, and without a stock test. resertMechatProductCouponList
     * ends by calling it after resetting coupon flags.
     */
    public List<Object> selectProductCoupon() {
        this.computeWanceBalance = 0;
        List<Object> goodlist = new ArrayList<>();

        for (ActivityAreaList aa : this.getActivityAreaList()) {
            String couponDescrip = "";
            String preferentialType = aa.getPreferentialType();
            double totalMoney = 0;
            double deductMoney = 0;
            double productCouponsTotalMoney = 0;
            String shopingCarid = "";
            int selectCount = 0;
            for (ProductListModel pm : aa.getProductList()) {
                if (pm.getDepositProductStatus().equals("1")) {
                    double deposit = pm.getSubDepositOrderQuantity() < pm.getQuantity() ? pm
                            .getSubDepositOrderQuantity() : pm.getQuantity();
                    pm.setCanUserDepostiCount(deposit);
                    if (canBuy(aa.getActivityBeginTime(), aa.getActivityEndTime())) {
                        if (pm.isChecked()) {
                            selectCount += pm.getQuantity();
                            totalMoney = MathTool.addDouble(totalMoney, MathTool.subDouble(MathTool.mul(pm.getSalePrice(), pm.getQuantity()), MathTool.mul(pm.getDeductAmount(), deposit)));
                            shopingCarid = TextUtils.isEmpty(shopingCarid) ? "" + pm.getShoppingCartId() : shopingCarid + "," + pm.getShoppingCartId();
                            if (pm.getSubDepositOrderQuantity() < pm.getQuantity())
                                deductMoney += MathTool.mul(pm.getDeductAmount(), pm.getSubDepositOrderQuantity());
                            else
                                deductMoney += MathTool.mul(pm.getDeductAmount(), pm.getQuantity());

                            double couponPay = getProductCouponMoney(pm.getProductCoupons());
                            totalMoney = MathTool.subDouble(totalMoney, couponPay);
                            productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                        }
                    }
                } else {
                    if (pm.isChecked()) {
                        selectCount += pm.getQuantity();
                        totalMoney = MathTool.addDouble(totalMoney, MathTool.mul(pm.getSalePrice(), pm.getQuantity()));
                        shopingCarid = TextUtils.isEmpty(shopingCarid) ? "" + pm.getShoppingCartId() : shopingCarid + "," + pm.getShoppingCartId();
                        double couponPay = getProductCouponMoney(pm.getProductCoupons());
                        totalMoney = MathTool.subDouble(totalMoney, couponPay);
                        productCouponsTotalMoney = MathTool.addDouble(productCouponsTotalMoney, couponPay);
                    }
                }
            }


            aa.setTotalMoney(totalMoney);
            aa.setSelectCount(selectCount);
            aa.setDeductMoney(deductMoney);
            aa.setProductCouponMoney(productCouponsTotalMoney);

            aa.setShopCardIds(shopingCarid);
            setLastAndCouponMoney(aa);

            couponDescrip = getCouponDes(aa, aa.getTotalMoney());

            GoodsOrderInfo orderInfo = new GoodsOrderInfo(aa.getActivityAreaId(), aa.getActivityId(), aa.getActivityAreaName(), preferentialType, couponDescrip, aa.isallcheck(), aa.getSource(), aa.getAreaUrl(), aa.getActivityAreaType(), aa.getActivityType());
            orderInfo.setAlldeduct(aa.getAlldeduct());
            // Uses this instance's currentTime explicitly, matching the loop, which walks this
            // instance's areas.
            orderInfo.setAllCantBuy(aa.getAllCantBuy(this.currentTime));
            goodlist.add(orderInfo);

            for (ProductListModel pm : aa.getProductList()) {
                OrderGoodsItem orderGoodsItem = new OrderGoodsItem();
                ProductCouponModel productCouponModel = getSelectProductCoupon(pm.getProductCoupons(), aa.getProductCouponList
                        ());
                orderGoodsItem.setOrderGoodsItem(aa.getActivityId(), aa.getActivityAreaId(), aa.getActivityAreaName(), aa
                        .getPreferentialType(), pm, pm.isChecked(), aa.getActivityBeginTime(), aa.getActivityEndTime(), aa.getActivityType(), productCouponModel);
                goodlist.add(orderGoodsItem);
            }
            // Called after setLastAndCouponMoney so the description rows reflect the couponMoney
            // just stored.
            getCouponDesforMoney(aa, aa.getTotalMoney(), goodlist);
            if (aa.getSelectCount() > 0) {
                TotalMoneyModel totalMoneyModel = new TotalMoneyModel(aa.getActivityAreaId(), aa.getActivityAreaName(),
                        preferentialType, aa.getTotalMoney(), aa.getCouponMoney(), aa.getLastMoney(), aa.getDeductMoney(),aa.getProductCouponMoney());
                goodlist.add(totalMoneyModel);
            }
        }

        return goodlist;
    }

    //获取svip计算差额
    public double getSvipCouponMoney(ShoppingCarResponse shoppingCar) {
        // Sums, over checked lines, (originalPrice - svipSalePrice) * quantity, the saving an svip
        // price would give against the original price. Example: original 50, svip 40, quantity 3
        // gives 30.
        double couponMoney = 0;
        for (ActivityAreaList aa : shoppingCar.getActivityAreaList()) {
            for (ProductListModel pm : aa.getProductList()) {
                if (!pm.isChecked())
                    continue;
                String svipSalePrice = pm.getSvipSalePrice();
                double orginalprice = pm.getOriginalPrice();
                // Lines with no svip price, a price of 0 or less, or one not below the original
                // add nothing. Double.valueOf throws on text that is not a number.
                if (TextUtils.isEmpty(svipSalePrice) || Double.valueOf(svipSalePrice) <= 0 || orginalprice <= Double.valueOf
                        (svipSalePrice))
                    continue;

                // Multiplies the per-unit saving by quantity, so 2 units at a 7.5 saving add 15.
                couponMoney = MathTool.addDouble(couponMoney, MathTool.mul(MathTool.subDouble(orginalprice, Double.valueOf
                        (svipSalePrice)), pm.getQuantity()));
            }
        }

        // Strict comparison: with threshold 30 a sum of 30 is returned and a sum of 29.9 gives 0.
        return shoppingCar.getMinimumDiffForSvipTipShow() > couponMoney ? 0.0 : couponMoney;
    }

    //计算目前可用的平台优惠
    public MYPlatformCouponsList getPlatFormCoupon(ShoppingCarResponse shoppingCar) {
        //活动
        List<ProductListModel> goodItemList = initCouponDataByActivityarea(shoppingCar);
        // Works out which member platform coupons the current selection can use and selects the
        // single best one. It spreads each area's discount over its checked lines, then groups the
        // shares by first-level product type, counting only lines usable with platform coupons.
        // Each coupon is tested against the whole selection or against its categories, the list is
        // sorted by the freshly computed amounts, and the first usable coupon is selected.
        // canSuperpose is fixed at false.
        List<ProductTypeModel> typeModels = initActivityTypeData(goodItemList);

        //散购订单
        boolean hasSpecialBisness = hasSpecialBisness(shoppingCar);

        double productTotalMoney = 0;
        int productCount = 0;

        List<PlatformCouponsList> couponsModels = shoppingCar.getMemberPlatformCoupons();
        // This first sort uses the amounts left from the previous call, because canUser and select
        // are reset only afterwards and couponMoney is not reset at all.
        Collections.sort(couponsModels, new PlatformCouponComparator());
        for (PlatformCouponsList pm : couponsModels) {
            // Every coupon starts unusable and unselected; only the checks below can make it
            // usable again.
            pm.setCanUser(false);
            pm.setSelect(false);
        }

        //计算金额和数量包括活动和散购数据总和
        int nopshowproductCount = 0;

        // productTotalMoney and productCount cover only the shares and units of usable lines;
        // nopshowproductCount counts units of lines excluded from platform coupons.
        for (ProductTypeModel pt : typeModels) {
            productTotalMoney = MathTool.addDouble(productTotalMoney, pt.getTotalMoney());
            productCount += pt.getProductQuility();
            nopshowproductCount += pt.getUnUserQuility();
        }

        for (PlatformCouponsList pcm : couponsModels) {
            // Once the usable total is 0 or less, no coupon is checked and all stay unusable.
            if (productTotalMoney <= 0)
                break;

            // Type "2" coupons apply to product categories listed in typeIds; any other type is
            // judged against the whole usable selection.
            if ("2".equals(pcm.getCouponType())) {//指定商品品类优惠券
                //是否再指定的商品列表中
                if (pcm.getTypeIds().indexOf(",") > 0) {//多品类
                    double productMutyKindMoney = 0d;
                    int mutyKindCount = 0;
                    List<String> couponTypeIds = Arrays.asList(pcm.getTypeIds().split(","));
                    for (ProductTypeModel pt : typeModels) {
                        if (couponTypeIds.contains(pt.getProductType())) {
                            productMutyKindMoney = MathTool.addDouble(productMutyKindMoney, pt.getTotalMoney());
                            mutyKindCount += pt.getProductQuility();
                        }
                    }
                    setMutiCategoryUseAble(pcm, productMutyKindMoney, mutyKindCount);
                } else {//单品类
                    setSingleCategoryUseAble(pcm, typeModels);
                }
            } else {
                //平台券主要判断最低金额和数量
                setPlatCouponUseAble(pcm, productCount, productTotalMoney);
            }
        }

        // Sorted again by the new amounts. Every coupon judged usable above got a fresh
        // couponMoney, so the first usable one after sorting gives the largest usable discount.
        // Example: usable A 30, usable B 45, unusable C with an old 60 sorts as C, B, A, and B is
        // selected.
        Collections.sort(couponsModels, new PlatformCouponComparator());
        double countPlatCouponMoney = 0;//平台使用总数
        double countAdcatoryCoupon = 0;//品类券总数
        String platNouseId = "";
        for (PlatformCouponsList pcm : couponsModels) {
            // Unusable coupons are passed over even when their stale amount sorts them first.
            if (pcm.isCanUser()) {
                pcm.setSelect(true);//就是最大优惠券使用了
                platNouseId = pcm.getId();
                //计算可用总金额
                if (pcm.getCouponType().equals("2"))
                    countAdcatoryCoupon = pcm.getCouponMoney();
                else
                    countPlatCouponMoney = pcm.getCouponMoney();

                // Only one coupon is selected, so at most one of the category and platform amounts
                // ends up non-zero.
                break;
            }
        }


        //总可用张数
        int canCount = 0;
        // Counts every usable coupon, not just the selected one, for display.
        for (PlatformCouponsList pm : couponsModels) {
            if (pm.isCanUser())
                canCount++;
        }


        MYPlatformCouponsList myPlatformData = new MYPlatformCouponsList();
        myPlatformData.setProductDevideMoney(productTotalMoney);
        myPlatformData.setCanCuseCoupon(canCount);

        myPlatformData.setCanUserAdcatoryCounponMoney(countAdcatoryCoupon);
        myPlatformData.setCanUserPlatCouponMoney(countPlatCouponMoney);
        myPlatformData.setPlatCouponId(platNouseId);

        // The caller always receives false here, whatever each coupon's own superpose flag says.
        myPlatformData.setCanSuperpose(false);
        myPlatformData.setSelectProductQuility(productCount);
        // Units of lines excluded from platform coupons, for the caller to report separately.
        myPlatformData.setUnUserCouponQuility(nopshowproductCount);

        // True when any cart line, checked or not, is excluded from platform coupons.
        myPlatformData.setHasSpecialBusiness(hasSpecialBisness);
        return myPlatformData;
    }

    //平台优惠券使用规则
    private void setPlatCouponUseAble(PlatformCouponsList pcm, int productCount, double productTotalMoney) {
        // Judges a whole-cart platform coupon against the summed usable shares and unit count.
        // Type "1" is a fixed amount that needs total >= minimum. Type "2" is a discount whose
        // condition is none (any positive total), a minimum amount ("2"), or a minimum unit count
        // ("3"). Coupons outside their validity window, or with other codes, stay unusable.
        if (!timeCanUseCoupon(pcm.getExpiryBeginDate(), pcm.getExpiryEndDate())) //不在有效期
            return;


        // Preferential code "1" means a fixed reduction; code "2" a proportional discount worked
        // out by getCouponMoneyByPlat.
        if (pcm.getPreferentialType().equals("1")) {//固定优惠
            //固定优惠直接判断满多少减多少，同时计算优惠券减了多少钱
            if (productTotalMoney >= pcm.getMinimum()) {
                // Example: minimum 100 and money 20 with a total of exactly 100 gives a usable
                // coupon worth 20; a total of 99.99 leaves it unusable.
                pcm.setCanUser(true);
                pcm.setCouponMoney(pcm.getMoney());
            }
        } else if (pcm.getPreferentialType().equals("2"))//阶梯折扣优惠
            if (pcm.getConditionType().equals("1")) {//不限制条件
                // With no condition, any positive total qualifies; a zero total was already
                // excluded by the caller's loop.
                if (productTotalMoney > 0) {
                    pcm.setCanUser(true);
                    getCouponMoneyByPlat(productTotalMoney, pcm);
                }

            } else if (pcm.getConditionType().equals("2")) {//限制金额
                if (productTotalMoney >= pcm.getMinimum()) {
                    pcm.setCanUser(true);
                    getCouponMoneyByPlat(productTotalMoney, pcm);
                }
            } else if (pcm.getConditionType().equals("3")) {//限制数量
                // The count condition compares usable units, not lines: 2 lines of 3 units each
                // give 6.
                if (productCount >= pcm.getMinicount()) {
                    pcm.setCanUser(true);
                    getCouponMoneyByPlat(productTotalMoney, pcm);
                }
            }
    }

    //设置多品类可用
    private void setMutiCategoryUseAble(PlatformCouponsList pcm, double productMutyKindMoney, int mutyKindCount) {
        //在有效期并且符合的商品种类且多钟品类
        if (!timeCanUseCoupon(pcm.getExpiryBeginDate(), pcm.getExpiryEndDate()))
            return;

        // Same rules as setPlatCouponUseAble, applied to the combined shares and units of the
        // categories listed in typeIds. The method returns early when those categories bring no
        // money or no units, so even a discount with no condition needs some matching goods.
        if (productMutyKindMoney == 0 || mutyKindCount == 0)
            return;


        if (pcm.getPreferentialType().equals("1")) {//固定优惠
            if (productMutyKindMoney >= pcm.getMinimum()) {
                pcm.setCanUser(true);
                pcm.setCouponMoney(pcm.getMoney());
            }
        } else if (pcm.getPreferentialType().equals("2"))//阶梯折扣优惠
            if (pcm.getConditionType().equals("1")) {// 不限制条件
                // No positive-total test here because the early return above already required
                // non-zero money.
                pcm.setCanUser(true);
                getCouponMoneyByPlat(productMutyKindMoney, pcm);
            } else if (pcm.getConditionType().equals("2")) {//限制金额
                if (productMutyKindMoney >= pcm.getMinimum()) {
                    pcm.setCanUser(true);
                    getCouponMoneyByPlat(productMutyKindMoney, pcm);
                }
            } else if (pcm.getConditionType().equals("3")) {//限制数量
                if (mutyKindCount >= pcm.getMinicount()) {
                    pcm.setCanUser(true);
                    getCouponMoneyByPlat(productMutyKindMoney, pcm);
                }
            }
    }

    //单品类
    private void setSingleCategoryUseAble(PlatformCouponsList pcm, List<ProductTypeModel> typeModels) {
        // Applies the same rules to the single category whose id equals typeIds. Categories arrive
        // deduplicated from initActivityTypeData, so at most one entry matches and the coupon is
        // judged once.
        if (!timeCanUseCoupon(pcm.getExpiryBeginDate(), pcm.getExpiryEndDate()))
            return;


        // Categories that do not match are passed over; a coupon whose id matches no category
        // stays unusable.
        for (ProductTypeModel pt : typeModels) {
            if (pt.getProductType().equals(pcm.getTypeIds()))
                if (pcm.getPreferentialType().equals("1")) {//固定优惠
                    if (pt.getTotalMoney() >= pcm.getMinimum()) {
                        pcm.setCanUser(true);
                        pcm.setCouponMoney(pcm.getMoney());
                    }
                } else if (pcm.getPreferentialType().equals("2"))//阶梯折扣优惠
                    if (pcm.getConditionType().equals("1")) {// 不限制条件
                        if (pt.getTotalMoney() > 0) {
                            pcm.setCanUser(true);
                            getCouponMoneyByPlat(pt.getTotalMoney(), pcm);
                        }
                    } else if (pcm.getConditionType().equals("2")) {//限制金额
                        if (pt.getTotalMoney() >= pcm.getMinimum()) {
                            pcm.setCanUser(true);
                            getCouponMoneyByPlat(pt.getTotalMoney(), pcm);
                        }
                    } else if (pcm.getConditionType().equals("3")) {//限制数量
                        if (pt.getProductQuility() >= pcm.getMinicount()) {
                            pcm.setCanUser(true);
                            getCouponMoneyByPlat(pt.getTotalMoney(), pcm);
                        }
                    }
        }
    }

    /**
     * Discount amount is total * (1 - discount/10), passed through Tool.formatPrice with two
     * digits, then capped at maxDiscountMoney when that is positive. Example: total 200 and
     * discount 8.5 give 200 * 0.15 = 30; with maxDiscountMoney 25 the coupon is worth 25, with 0
     * it stays 30. Platform discounts are thus on a ten-point scale, unlike member coupons, which
     * subtract discount from 1 directly.
     */
    private void getCouponMoneyByPlat(double productTotalMoney, PlatformCouponsList pcm) {
        //可用总金额
        double mul = MathTool.mul(productTotalMoney, MathTool.subDouble(1d, MathTool.div(pcm.getDiscount(), 10d, 2)));
        double couponMoney = Double.valueOf(Tool.formatPrice(mul, 2));

        // The cap applies at >=, so an amount equal to the cap simply becomes the cap.
        if (pcm.getMaxDiscountMoney() > 0 && couponMoney >= pcm.getMaxDiscountMoney())
            pcm.setCouponMoney(pcm.getMaxDiscountMoney());
        else
            pcm.setCouponMoney(couponMoney);

    }

    //散购优惠券金额
    public double getLastCouponMoney(ShoppingCarResponse shoppingCar) {
        // Sums couponMoney of coupons that are both usable and selected. getPlatFormCoupon selects
        // at most one, so right after it runs the result is that coupon's amount, or 0 when none
        // was usable.
        double LastCouponMoney = 0;
        for (PlatformCouponsList pcm : shoppingCar.getMemberPlatformCoupons()) {
            if (pcm.isCanUser() && pcm.isSelect())
                LastCouponMoney = MathTool.addDouble(LastCouponMoney, pcm.getCouponMoney());
        }

        return LastCouponMoney;
    }


    /**
     * Orders platform coupons by couponMoney, largest first.
     */
    public final static class PlatformCouponComparator implements Comparator<PlatformCouponsList> {
        public int compare(PlatformCouponsList o1, PlatformCouponsList o2) {
            // 优惠程度，大的在前
            double Value1 = o1.getCouponMoney();
            double value2 = o2.getCouponMoney();
            // Returns 0 for equal amounts, and Collections.sort is stable, so such coupons keep
            // their earlier relative order.
            return Value1 < value2 ? 1 : Value1 > value2 ? -1 : 0;
        }
    }


    /*****************************************************************************
     * 活动和普通优惠
     *********************************************************************************/
    //普通和活动优惠详情
    private String getCouponDes(ActivityAreaList activityAreaList, double totalmoney) {
        // Header hint: "" when the area has no preferentialType, otherwise the next-threshold text
        // from getCouponDesNomal.
        String couponDescrip = "";

        if (TextUtils.isEmpty(activityAreaList.getPreferentialType()))    //活动金额判断
            return couponDescrip;
        else
            return getCouponDesNomal(activityAreaList, totalmoney);
    }

    /**
     * Produces the "not yet reached" hint for an area header, chosen by preferentialType. "1" and
     * "2" name the next money threshold, "3" the gift threshold, "4" the next unit tier and "5"
     * the allowance tier; "0" and other codes give "". A zero total yields "" for every type, so
     * an area with nothing counted shows no hint.
     */
    public String getCouponDesNomal(ActivityAreaList activityAreaList, double totalmoney) {
        String couponDescrip = "";

        if (activityAreaList.getPreferentialType().equals("0")) {
            couponDescrip = "";
        } else if (activityAreaList.getPreferentialType().equals("1")) {
            List<CouponsModel> couponsModels = activityAreaList.getCoupons();
            // Sorted by money ascending, then the first coupon whose minimum is above the total is
            // named. Example: coupons (min 100, 10 off) and (min 200, 30 off) with total 150 name
            // the second; with total 50 the first is named because its money sorts first.
            Collections.sort(couponsModels, new CouponComparatorValues());
            for (CouponsModel cpm : couponsModels) {
                // The total != 0 test keeps an empty selection from showing a hint.
                if (cpm.getMinimum() > totalmoney && totalmoney != 0) {
                    couponDescrip = "满" + Tool.formatPrice(cpm.getMinimum(), 2) + "减"
                            + Tool.formatPrice(cpm.getMoney(), 2) + "优惠";
                    break;
                }
            }
        } else if (activityAreaList.getPreferentialType().equals("2")) {
            List<FullCutsModel> fullCutsModels = activityAreaList.getFullCuts();

            // 计算有没有符合条件的
            if (fullCutsModels.size() > 0 && totalmoney != 0) {
                // Only the first FullCutsModel's rule is read.
                String rull = fullCutsModels.get(0).getRule();
                couponDescrip = getcutDes(rull, totalmoney);
            }

        } else if (activityAreaList.getPreferentialType().equals("3")) {
            List<FullGivesModel> fullCutsModels = activityAreaList.getFullGives();
            if (fullCutsModels.size() > 0 && totalmoney != 0) {
                FullGivesModel fgm = fullCutsModels.get(0);
                String minimum = fgm.getMinimum();
                // The gift threshold is text and is parsed only when not empty.
                if (fgm.getType().equals("1"))//满再优惠
                {
                    // The gift hint appears only while the total is still below the minimum. The
                    // flags then append which kinds of gift are given: coupon, points, product.
                    if (!TextUtils.isEmpty(minimum) && totalmoney < Double.valueOf(minimum)) {
                        if (fgm.getSumFlag().equals("1"))//累计优惠
                        {
                            couponDescrip = "每满" + Tool.formatPrice(minimum, 2) + "元赠送";
                        } else {
                            couponDescrip = "满" + Tool.formatPrice(minimum, 2) + "元赠送";
                        }

                        if (fgm.getCouponFlag().equals("1")) {
                            couponDescrip += "优惠券";
                        }
                        if (fgm.getIntegralFlag().equals("1")) {
                            couponDescrip += "猪币";
                        }
                        if (fgm.getProductFlag().equals("1")) {
                            couponDescrip = couponDescrip + "商品";
                        }
                    }
                }
            }

        } else if (activityAreaList.getPreferentialType().equals("4")) {
            List<FullDiscountsModel> fullCutsModels = activityAreaList.getFullDiscounts();
            if (fullCutsModels.size() > 0 && totalmoney != 0) {
                FullDiscountsModel fgm = fullCutsModels.get(0);
                // Uses the area's selectCount as it stands; the rebuild methods store it before
                // calling getCouponDes.
                couponDescrip = getfullDiscountsDes(fgm.getRule(), fgm, activityAreaList.getSelectCount());
            }
        } else if (activityAreaList.getPreferentialType().equals("5")) {
            List<AllowanceInfoModel> allowanceInfoModels = activityAreaList.getAllowanceInfos();
            if (allowanceInfoModels.size() > 0 && totalmoney != 0) {
                AllowanceInfoModel fgm = allowanceInfoModels.get(0);
                String rull = fgm.getRule();
                // Everything before the first comma is read as the threshold and everything after
                // it as the amount, so a single-tier rule "100,10" reads as 100 and 10.
                int splitsent = rull.indexOf(",");
                if (splitsent >= 1) {
                    String minimumMoney = rull.substring(0, splitsent).trim();
                    String couponMoney = rull.substring(splitsent + 1).trim();
                    couponDescrip = "满" + Tool.formatPrice(minimumMoney, 2) + "减"
                            + Tool.formatPrice(couponMoney, 2) + "优惠";
                }
            }
        }
        return couponDescrip;
    }


    //满xx减
    private String getcutDes(String rull, double totalmoney) {
        // Parses a tier rule such as "100,10|200,30" (threshold,amount pairs separated by "|"),
        // sorts the tiers by threshold ascending and names the first tier still above the total.
        // Example: total 150 names 200/30; total 250 has no tier above, giving "". Pieces without
        // a comma, or starting with one, are skipped, and text that is not a number makes
        // Double.valueOf throw.
        String couponDescrip = "";
        if (TextUtils.isEmpty(rull)) {
            couponDescrip = "";
            return couponDescrip;
        }
        String splitstring = "\\|";
        // split takes a regular expression, which is why the bar is escaped.
        String[] allCoupons = rull.split(splitstring);
        List<OutCouponModel> outCouponModels = new ArrayList<OutCouponModel>();
        for (String one : allCoupons) {
            // Threshold and amount are both trimmed, so "100 , 10" parses like "100,10".
            int splitsent = one.indexOf(",");
            if (splitsent >= 1) {
                String minimumMoney = one.substring(0, splitsent).trim();
                String couponMoney = one.substring(splitsent + 1).trim();
                OutCouponModel outCouponModel = new OutCouponModel(Double.valueOf(minimumMoney),
                        Double.valueOf(couponMoney));
                outCouponModels.add(outCouponModel);
            }

        }

        // order
        Collections.sort(outCouponModels, new OutCouponModelComparatorValues());
        // Ascending order makes the first tier above the total the nearest one still to reach.
        for (OutCouponModel ocm : outCouponModels) {
            if (ocm.getTotolMoney() > totalmoney) {
                // With a zero total the loop still stops at the first tier, leaving "".
                if (totalmoney != 0) {
                    couponDescrip = "满" + Tool.formatPrice(ocm.getTotolMoney(), 2) + "减"
                            + Tool.formatPrice(ocm.getCouponMoney(), 2);
                }
                break;
            }
        }

        return couponDescrip;
    }

    //阶梯满xx减描述
    private String getcutOutDes(String rull, double totalmoney, String sumFlag) {
        // Counterpart that describes the tier already reached. Tiers are sorted by threshold
        // descending and the first one at or below the total is named, with the "every" wording
        // when sumFlag is "1". Example: "100,10|200,30" with total 250 names 200/30; total 90
        // gives "".
        String couponDescrip = "";
        if (TextUtils.isEmpty(rull)) {
            couponDescrip = "";
            return couponDescrip;
        }
        String splitstring = "\\|";
        String[] allCoupons = rull.split(splitstring);
        List<OutCouponModel> outCouponModels = new ArrayList<OutCouponModel>();
        for (String one : allCoupons) {
            int splitsent = one.indexOf(",");
            if (splitsent >= 1) {
                String minimumMoney = one.substring(0, splitsent).trim();
                String couponMoney = one.substring(splitsent + 1).trim();
                OutCouponModel outCouponModel = new OutCouponModel(Double.valueOf(minimumMoney),
                        Double.valueOf(couponMoney));
                outCouponModels.add(outCouponModel);
            }

        }

        // order
        Collections.sort(outCouponModels, new OutCouponModelComparatorValuesdown());
        // Descending order makes the first reachable tier the highest one reached.
        for (OutCouponModel ocm : outCouponModels) {
            if (ocm.getTotolMoney() <= totalmoney && totalmoney != 0) {
                // sumFlag is compared with equals, so it must not be null when a tier matches.
                if (sumFlag.equals("1"))//累计金额
                {
                    couponDescrip = "已享每满" + Tool.formatPrice(ocm.getTotolMoney(), 2) + "减"
                            + Tool.formatPrice(ocm.getCouponMoney(), 2) + "优惠";
                } else {
                    couponDescrip = "已享满" + Tool.formatPrice(ocm.getTotolMoney(), 2) + "减"
                            + Tool.formatPrice(ocm.getCouponMoney(), 2) + "优惠";
                }
                break;
            }
        }

        return couponDescrip;
    }


    //满件优惠
    private String getfullDiscountsDes(String rull, FullDiscountsModel fgm, int selectCount) {
        // Unit-tier hint: the first number of each tier is a unit count. Tiers are sorted
        // ascending and the first count above selectCount is named. Type "1" reads as N units with
        // M free, "2" as N units for M money, and "3" and "4" show M*10 as a discount figure for N
        // units or for the N-th unit. Example: "2,1|4,2" of type 1 with 3 units selected names
        // 4/1... rather the 4/2 tier.
        String couponDescrip = "";
        String splitstring = "\\|";
        if (TextUtils.isEmpty(rull)) {
            couponDescrip = "";
            return couponDescrip;
        }
        String[] allCoupons = rull.split(splitstring);
        List<OutCouponModel> outCouponModels = new ArrayList<OutCouponModel>();
        for (String one : allCoupons) {
            int splitsent = one.indexOf(",");
            if (splitsent >= 1) {
                String minimumMoney = one.substring(0, splitsent).trim();
                String couponMoney = one.substring(splitsent + 1).trim();
                OutCouponModel outCouponModel = new OutCouponModel(Double.valueOf(minimumMoney),
                        Double.valueOf(couponMoney));
                outCouponModels.add(outCouponModel);
            }

        }

        // order
        Collections.sort(outCouponModels, new OutCouponModelComparatorValues());
        // The type test sits inside the tier loop; an unknown type matches no branch and leaves
        // "".
        for (OutCouponModel ocm : outCouponModels) {
            if (fgm.getType().equals("1")) {
                if (ocm.getTotolMoney() > selectCount) {
                    couponDescrip = "满" + Tool.formatPrice(ocm.getTotolMoney(), 2) + "件减"
                            + Tool.formatPrice(ocm.getCouponMoney(), 2) + "件";
                    break;
                }
            } else if (fgm.getType().equals("2")) {
                if (ocm.getTotolMoney() > selectCount) {
                    couponDescrip = Tool.formatPrice(ocm.getTotolMoney(), 2) + "件" + Tool.formatPrice(ocm.getCouponMoney(), 2) + "元";
                    break;
                }
            } else if (fgm.getType().equals("3")) {
                if (ocm.getTotolMoney() > selectCount) {
                    // Multiplying by 10 turns a fractional rate into the shown figure: 0.75
                    // becomes 7.5.
                    couponDescrip = Tool.formatPrice(ocm.getTotolMoney(), 2) + "件" + Tool.formatPrice(ocm.getCouponMoney() * 10, 2) + "折";
                    break;
                }
            } else if (fgm.getType().equals("4")) {
                if (ocm.getTotolMoney() > selectCount) {
                    couponDescrip = "第" + Tool.formatPrice(ocm.getTotolMoney(), 2) + "件" + Tool.formatPrice(ocm.getCouponMoney() * 10, 2) + "折";
                    break;
                }
            }
        }

        return couponDescrip;
    }

    //满件描述
    private String getfullDiscountsOutDes(String rull, FullDiscountsModel fgm, int selectCount) {
        // Describes the unit tier already reached: tiers sorted by count descending, the first
        // with count <= selectCount is named. Example: "2,1|4,2" of type 1 with 3 units selected
        // names 2/1; with 1 unit selected the result is "".
        String couponDescrip = "";
        String splitstring = "\\|";
        if (TextUtils.isEmpty(rull)) {
            couponDescrip = "";
            return couponDescrip;
        }
        String[] allCoupons = rull.split(splitstring);
        List<OutCouponModel> outCouponModels = new ArrayList<OutCouponModel>();
        for (String one : allCoupons) {
            int splitsent = one.indexOf(",");
            if (splitsent >= 1) {
                String minimumMoney = one.substring(0, splitsent).trim();
                String couponMoney = one.substring(splitsent + 1).trim();
                OutCouponModel outCouponModel = new OutCouponModel(Double.valueOf(minimumMoney),
                        Double.valueOf(couponMoney));
                outCouponModels.add(outCouponModel);
            }

        }

        // order
        Collections.sort(outCouponModels, new OutCouponModelComparatorValuesdown());
        // As in getfullDiscountsDes, the wording depends on the model's type; only the comparison
        // direction differs.
        for (OutCouponModel ocm : outCouponModels) {
            if (fgm.getType().equals("1")) {
                if (ocm.getTotolMoney() <= selectCount) {
                    couponDescrip = "已享满" + Tool.formatPrice(ocm.getTotolMoney(), 2) + "件免"
                            + Tool.formatPrice(ocm.getCouponMoney(), 2) + "件优惠";
                    break;
                }
            } else if (fgm.getType().equals("2")) {
                if (ocm.getTotolMoney() <= selectCount) {
                    couponDescrip = "已享满" + Tool.formatPrice(ocm.getTotolMoney(), 2) + "件" + Tool.formatPrice(ocm.getCouponMoney(), 2) + "元优惠";
                    break;
                }
            } else if (fgm.getType().equals("3")) {
                if (ocm.getTotolMoney() <= selectCount) {
                    couponDescrip = "已享满" + Tool.formatPrice(ocm.getTotolMoney(), 2) + "件" + Tool.formatPrice(ocm.getCouponMoney() * 10, 2) + "折优惠";
                    break;
                }
            } else if (fgm.getType().equals("4")) {
                if (ocm.getTotolMoney() <= selectCount) {
                    couponDescrip = "已享第" + Tool.formatPrice(ocm.getTotolMoney(), 2) + "件" + Tool.formatPrice(ocm.getCouponMoney() * 10, 2) + "折优惠";
                    break;
                }
            }
        }

        return couponDescrip;
    }


    //**********************************************************************************************************
    //获取活动和普通优惠券描述
    private void getCouponDesforMoney(ActivityAreaList aa, double totalMoney, List<Object> orderlist) {
        // Dispatches the same way as setLastAndCouponMoney. Activity type "101" uses the
        // member-coupon versus full-cut comparison, areas without preferentialType get no row, and
        // the rest get the per-type description. Keeping both dispatches identical keeps the text
        // in step with the money actually deducted.
        if (aa.getActivityType().equals("101"))
            getCouponDesforMoneyNomalMechat(aa, totalMoney, orderlist);
        else if (TextUtils.isEmpty(aa.getPreferentialType()))//无优惠类型不显示
            return;
        else
            getCouponDesforMoneyNomal(aa, totalMoney, orderlist);
    }

    //活动类型101的优惠描述
    void getCouponDesforMoneyNomalMechat(ActivityAreaList aa, double totalMoney, List<Object>
            orderlist) {
        // Describes whichever is larger for a "101" area, the best member coupon or the full-cut
        // tier, repeating the arithmetic of setLastAndCouponMoneyMecht. The row is a
        // MyCouponsModel with useType "1" when the member coupon wins and "2" otherwise, ties
        // going to the full cut. Nothing is added when the winning side has no text.
        String couponDescrip = "";
        int selectCount = aa.getSelectCount();

        double onetotalMoney = 0.0;
        List<MemberCouponsModel> memberCouponsModels = aa.getMemberCoupons();
        // Member coupons may be null or empty for a "101" area; the full-cut part still runs.
        if (memberCouponsModels != null && memberCouponsModels.size() > 0) {
            // Sorted by money, largest first. The later tests use <=, so a later coupon with an
            // equal amount replaces the current best.
            Collections.sort(memberCouponsModels, new ComparatorValues());
            for (MemberCouponsModel cpm : memberCouponsModels) {
                if (cpm.getPreferentialType().equals("1")) {//固定优惠
                    if (cpm.getMinimum() <= totalMoney && totalMoney != 0) {
                        // A fixed coupon wins only if its money is at least the best found so far.
                        if (onetotalMoney <= cpm.getMoney()) {
                            onetotalMoney = cpm.getMoney();
                            couponDescrip = "已享 满" + Tool.formatPrice(cpm.getMinimum(), 2) + "减"
                                    + Tool.formatPrice(onetotalMoney, 2) + "元优惠";
                        }
                    }
                } else if (cpm.getPreferentialType().equals("2"))//阶梯折扣
                {
                    double discountMoney = 0;
                    if (cpm.getConditionType().equals("1"))//不限制条件
                    {
                        // Member discounts are fractions of 1: discount 0.85 saves 15%, so a 200
                        // total saves 30 before the cap at maxDiscountMoney when that is positive.
                        // The text multiplies by 10 to show 8.5.
                        double bili = 1.0 - cpm.getDiscount();

                        discountMoney = bili * totalMoney;
                        if (cpm.getMaxDiscountMoney() > 0 && discountMoney >= cpm
                                .getMaxDiscountMoney())
                            discountMoney = cpm.getMaxDiscountMoney();


                        if (onetotalMoney <= discountMoney) {
                            onetotalMoney = discountMoney;
                            couponDescrip = "已享 " + Tool.formatPrice(cpm.getDiscount() * 10, 2) + "折优惠";
                        }
                    } else if (cpm.getConditionType().equals("2"))//限制金额
                    {
                        double bili = 1.0 - cpm.getDiscount();
                        // When the minimum amount is not met, discountMoney stays 0 for this
                        // coupon.
                        if (totalMoney >= cpm.getMinimum()) {
                            discountMoney = bili * totalMoney;
                            if (cpm.getMaxDiscountMoney() > 0 && discountMoney > cpm.getMaxDiscountMoney())
                                discountMoney = cpm.getMaxDiscountMoney();
                        }
                        if (onetotalMoney <= discountMoney) {
                            onetotalMoney = discountMoney;
                            couponDescrip = "已享 " + Tool.formatPrice(cpm.getDiscount() * 10, 2) + "折优惠";
                        }
                    } else if (cpm.getConditionType().equals("3"))//限制数量
                    {
                        double bili = 1.0 - cpm.getDiscount();

                        // The unit condition uses the area's selectCount stored by the rebuild.
                        if (selectCount >= cpm.getMinicount()) {
                            discountMoney = bili * totalMoney;
                            if (cpm.getMaxDiscountMoney() > 0 && discountMoney > cpm.getMaxDiscountMoney())
                                discountMoney = cpm.getMaxDiscountMoney();
                        }
                        if (onetotalMoney <= discountMoney) {
                            onetotalMoney = discountMoney;
                            couponDescrip = "已享 " + Tool.formatPrice(cpm.getDiscount() * 10, 2) + "折优惠";
                        }
                    }
                }
            }

        }

        //阶梯满减
        double coutoutMoney = 0;
        String descrip = "";
        List<FullCutsModel> fullCutsModels = aa.getFullCuts();
        // Only the first FullCutsModel counts, and a zero total skips full cuts entirely.
        if (fullCutsModels != null && fullCutsModels.size() > 0 && totalMoney != 0) {
            FullCutsModel fcm = fullCutsModels.get(0);
            String rull = fcm.getRule();
            if (TextUtils.isEmpty(rull))
                coutoutMoney = 0;
            else {
                String splitstring = "\\|";
                String[] allCoupons = rull.split(splitstring);
                List<OutCouponModel> outCouponModels = new ArrayList<OutCouponModel>();
                for (String one : allCoupons) {
                    int splitsent = one.indexOf(",");
                    if (splitsent >= 1) {
                        String minimumMoney = one.substring(0, splitsent).trim();
                        String couponMoney = one.substring(splitsent + 1).trim();

                        OutCouponModel outCouponModel = new OutCouponModel(Double.valueOf(minimumMoney),
                                Double.valueOf(couponMoney));
                        outCouponModels.add(outCouponModel);
                    }

                }

                // order
                Collections.sort(outCouponModels, new OutCouponModelComparatorValuesdown());
                for (OutCouponModel ocm : outCouponModels) {
                    if (ocm.getTotolMoney() <= totalMoney) {
                        String sumflag = fcm.getSumFlag();
                        // Cumulative only when sumFlag is "1" and ladderFlag is not "1". A total
                        // of 450 with tiers 100/10 and 200/30 takes the 200 tier twice (450/200
                        // truncated to 2) for 60; otherwise the tier counts once, for 30.
                        if (sumflag.equals("1") && !fcm.getLadderFlag().equals("1"))//累计金额
                        {
                            //获取倍数
                            int beishu = (int) (totalMoney / ocm.getTotolMoney());
                            coutoutMoney = ocm.getCouponMoney() * beishu;
                            descrip = "已享 每满" + Tool.formatPrice(ocm.getTotolMoney(), 2) + "减"
                                    + Tool.formatPrice(ocm.getCouponMoney(), 2) + "元优惠";
                        } else {
                            //获取满xx减多少 这个享受多少
                            descrip = "已享 满" + Tool.formatPrice(ocm.getTotolMoney(), 2) + "减"
                                    + Tool.formatPrice(ocm.getCouponMoney(), 2) + "元优惠";
                            coutoutMoney = ocm.getCouponMoney();
                        }
                        break;
                    }
                }
            }
        } else
            coutoutMoney = 0;

        // 优惠券更优为"1"，满减更优为"2"
        String useType;
        // Strict >: equal savings go to the full cut, and its text replaces the coupon text.
        if (onetotalMoney > coutoutMoney) {
            useType = "1";
        } else {
            useType = "2";
            couponDescrip = descrip;
        }


        // An empty winning description adds no row, even when a saving was computed.
        if (!TextUtils.isEmpty(couponDescrip)) {
            MyCouponsModel myCouponsModel = new MyCouponsModel();
            myCouponsModel.setCouponData(aa.getActivityAreaId(), aa.getActivityAreaName(), aa.getPreferentialType(),
                    couponDescrip, aa.getActivityType(), useType);
            orderlist.add(myCouponsModel);
        }
    }

    //获取活计算数据
    void getCouponDesforMoneyNomal(ActivityAreaList aa, double totalMoney, List<Object>
            orderlist) {
        // Builds the "already enjoyed" description for an area that is not "101", chosen by
        // preferentialType, and for type "5" an AllowanceInfoModel row with the balance still
        // usable. The balance figures need setLastAndCouponMoneyNomal to have run for this area
        // first, because they read aa.getCouponMoney() and the running computeWanceBalance.
        String couponDescrip = "";
        AllowanceInfoModel minuoqian = new AllowanceInfoModel();
        if (aa.getPreferentialType().equals("0")) {
            couponDescrip = "";
        } else if (aa.getPreferentialType().equals("1")) {
            List<MemberCouponsModel> memberCouponsModels = aa.getMemberCoupons();
            // Largest money first, so the first coupon whose minimum is met names the biggest
            // reachable reduction, the same coupon setLastAndCouponMoneyNomal applies.
            Collections.sort(memberCouponsModels, new ComparatorValues());
            for (MemberCouponsModel cpm : memberCouponsModels) {
                if (cpm.getMinimum() <= totalMoney && totalMoney != 0) {
                    couponDescrip = "已享满" + Tool.formatPrice(cpm.getMinimum(), 2) + "减"
                            + Tool.formatPrice(cpm.getMoney(), 2) + "优惠";
                    break;
                }
            }
        } else if (aa.getPreferentialType().equals("2")) {
            List<FullCutsModel> fullCutsModels = aa.getFullCuts();

            // 计算有没有符合条件的
            if (fullCutsModels.size() > 0 && totalMoney != 0) {
                FullCutsModel fcm = fullCutsModels.get(0);
                String rull = fcm.getRule();
                // A ladder full-cut applies its tier once (setLastAndCouponMoneyNomal), so it is
                // not described as cumulative.
                String sumflag = "1".equals(fcm.getLadderFlag()) ? "0" : fcm.getSumFlag();
                couponDescrip = getcutOutDes(rull, totalMoney, sumflag);

            }

        } else if (aa.getPreferentialType().equals("3")) {
            List<FullGivesModel> fullCutsModels = aa.getFullGives();
            if (fullCutsModels.size() > 0 && totalMoney != 0) {
                FullGivesModel fgm = fullCutsModels.get(0);
                String minutyetotalMoney = fgm.getMinimum();
                if (fgm.getType().equals("1"))//满再优惠
                {
                    // A type "1" gift is described only once the total reaches the minimum; other
                    // types are described without a threshold test, appending coupon names, points
                    // and the product name as flagged.
                    if (!TextUtils.isEmpty(minutyetotalMoney) && totalMoney >= Double.valueOf(minutyetotalMoney)) {
                        if (fgm.getSumFlag().equals("1"))//累计优惠
                        {
                            couponDescrip = "已享每满" + Tool.formatPrice(minutyetotalMoney, 2) + "元赠送";
                        } else {
                            couponDescrip = "已享满" + Tool.formatPrice(minutyetotalMoney, 2) + "元赠送";
                        }

                        if (fgm.getCouponFlag().equals("1")) {
                            couponDescrip += fgm.getCouponNameGroup();
                        }
                        if (fgm.getIntegralFlag().equals("1")) {
                            couponDescrip += fgm.getIntegral() + "猪币";
                        }
                        if (fgm.getProductFlag().equals("1")) {
                            couponDescrip = couponDescrip + "[" + fgm.getProductName() + "]";
                        }
                    }
                } else//买就送 不用判断直接显示即可
                {
                    // Each flagged gift kind adds the prefix only when nothing was written before
                    // it, so several kinds join into one sentence.
                    if (fgm.getCouponFlag().equals("1")) {
                        couponDescrip = "已享买即赠" + fgm.getCouponNameGroup();
                    }
                    if (fgm.getIntegralFlag().equals("1")) {
                        couponDescrip = (TextUtils.isEmpty(couponDescrip) ? "已享买即赠" : couponDescrip) + fgm.getIntegral() + "猪币";
                    }
                    if (fgm.getProductFlag().equals("1")) {
                        couponDescrip = (TextUtils.isEmpty(couponDescrip) ? "已享买即赠" : couponDescrip) + "[" + fgm.getProductName() + "]";
                    }

                }
            }

        } else if (aa.getPreferentialType().equals("4")) {
            List<FullDiscountsModel> fullCutsModels = aa.getFullDiscounts();
            if (fullCutsModels.size() > 0 && totalMoney != 0) {
                FullDiscountsModel fgm = fullCutsModels.get(0);
                // The reached-tier text is based on the unit count, not on money.
                couponDescrip = getfullDiscountsOutDes(fgm.getRule(), fgm, aa.getSelectCount());
            }
        } else if (aa.getPreferentialType().equals("5")) {
            List<AllowanceInfoModel> fullCutsModels = aa.getAllowanceInfos();
            if (fullCutsModels.size() > 0 && totalMoney != 0) {
                AllowanceInfoModel fgm = fullCutsModels.get(0);
                String rull = fgm.getRule();
                if (TextUtils.isEmpty(rull))
                    return;
                else {
                    String splitstring = "\\|";
                    String[] allCoupons = rull.split(splitstring);
                    List<OutCouponModel> outCouponModels = new ArrayList<OutCouponModel>();
                    for (String one : allCoupons) {
                        int splitsent = one.indexOf(",");
                        if (splitsent >= 1) {
                            String minimumMoney = one.substring(0, splitsent).trim();
                            String couponMoney = one.substring(splitsent + 1).trim();

                            OutCouponModel outCouponModel = new OutCouponModel(Double.valueOf
                                    (minimumMoney), Double.valueOf(couponMoney));
                            outCouponModels.add(outCouponModel);
                        }

                    }


                    // order
                    Collections.sort(outCouponModels, new OutCouponModelComparatorValuesdown());
                    // After the descending sort, index 0 is the tier with the highest threshold,
                    // and only that tier is compared with the total here.
                    if (outCouponModels.size() > 0) {
                        //取门槛最高的一档
                        OutCouponModel ocm = outCouponModels.get(0);
                        minuoqian.setUsageBeginTime(fgm.getUsageBeginTime());
                        minuoqian.setUsageEndTime(fgm.getUsageEndTime());
                        minuoqian.setUseTip(fgm.getUseTip());

                        // The balance row appears only when some units in the area count.
                        if (aa.getSelectCount() > 0) {
                            if (ocm.getTotolMoney() <= totalMoney
                                    && canuserAllowance(fgm.getUsageBeginTime(), fgm.getUsageEndTime())) {
                                // computeWanceBalance already includes this area's draw, so
                                // subtracting aa's couponMoney leaves what earlier areas spent.
                                // Example: balance 50, an earlier area drew 20 and this one 10,
                                // giving a running 30; 20 was used before this area, so 30 is
                                // shown as usable with 10 applied here.
                                double usedBalance = MathTool.subDouble(computeWanceBalance, aa.getCouponMoney());
                                minuoqian.setCanuserLastBalanceMoney(MathTool.subDouble(allowanceBalance, usedBalance));
                                minuoqian.setBalanceCouponMeney(aa.getCouponMoney());
                            } else {
                                // When this area's tier or window does not apply, the row shows
                                // what remains after all draws made so far.
                                minuoqian.setCanuserLastBalanceMoney(MathTool.subDouble(allowanceBalance, computeWanceBalance));
                            }
                            minuoqian.setShowBalance(true);
                        }
                    }
                }

            }
        }

        if (!TextUtils.isEmpty(couponDescrip)) {
            MyCouponsModel myCouponsModel = new MyCouponsModel();
            myCouponsModel.setCouponData(aa.getActivityAreaId(), aa.getActivityAreaName(), aa.getPreferentialType(),
                    couponDescrip, aa.getActivityType(), "");
            orderlist.add(myCouponsModel);
        }
        // The allowance row follows the description row and comes before the area's
        // TotalMoneyModel.
        if (minuoqian.isShowBalance())
            orderlist.add(minuoqian);
    }

    //设置普通和活计算数据
    private void setLastAndCouponMoney(ActivityAreaList activityAreaList) {
        // Sets couponMoney and lastMoney for an area from its stored totalMoney and selectCount.
        // "101" areas compare member coupons with full cuts. Areas with an empty preferentialType
        // return without touching either field, so both keep their earlier values. All other areas
        // go through setLastAndCouponMoneyNomal.
        if (activityAreaList.getActivityType().equals("101"))
            setLastAndCouponMoneyMecht(activityAreaList);
        else if (TextUtils.isEmpty(activityAreaList.getPreferentialType()))//无优惠类型
            return;
        else
            setLastAndCouponMoneyNomal(activityAreaList);
    }

    //活动类型101计算可用优惠
    void setLastAndCouponMoneyMecht(ActivityAreaList activityAreaList) {
        // Starts from no discount, finds the largest member-coupon saving and the full-cut saving,
        // and applies the larger. Example: total 300 with a member coupon of 10% off capped at 20
        // saves 20; a non-cumulative full cut 200/30 saves 30; 30 wins and lastMoney becomes 270.
        // On a tie the full cut is applied.
        double totalMoney = activityAreaList.getTotalMoney();
        int selectCount = activityAreaList.getSelectCount();
        // Defaults written first, so a selection that no longer reaches any offer ends with
        // couponMoney 0 and lastMoney equal to the total.
        activityAreaList.setLastMoney(totalMoney);
        activityAreaList.setCouponMoney(0);
        double onetotalMoney = 0.0;
        List<MemberCouponsModel> memberCouponsModels = activityAreaList.getMemberCoupons();
        if (memberCouponsModels != null && memberCouponsModels.size() > 0) {
            Collections.sort(memberCouponsModels, new ComparatorValues());
            for (MemberCouponsModel cpm : memberCouponsModels) {
                if (cpm.getPreferentialType().equals("1")) {//固定优惠
                    if (cpm.getMinimum() <= totalMoney && totalMoney != 0) {
                        if (onetotalMoney <= cpm.getMoney()) {
                            onetotalMoney = cpm.getMoney();
                            // The coupon id is recorded whenever a member coupon becomes the best
                            // so far.
                            activityAreaList.setCouponId(cpm.getMemberCouponId() + "");
                        }
                    }
                } else if (cpm.getPreferentialType().equals("2"))//阶梯折扣
                {
                    double discountMoney = 0;
                    double bili = 0;
                    if (cpm.getConditionType().equals("1"))//不限制条件
                    {
                        // With no condition the discount applies at any total, including 0, where
                        // it saves 0.
                        bili = 1.0 - cpm.getDiscount();

                        discountMoney = bili * totalMoney;
                        if (cpm.getMaxDiscountMoney() > 0 && discountMoney >= cpm
                                .getMaxDiscountMoney())
                            discountMoney = cpm.getMaxDiscountMoney();


                        if (onetotalMoney <= discountMoney) {
                            onetotalMoney = discountMoney;
                            activityAreaList.setCouponId(cpm.getMemberCouponId() + "");
                        }
                    } else if (cpm.getConditionType().equals("2"))//限制金额
                    {
                        // Same fraction as above, computed through MathTool.
                        bili = MathTool.subDouble(1.0, cpm.getDiscount());
                        if (totalMoney >= cpm.getMinimum()) {
                            discountMoney = MathTool.mul(totalMoney, bili);
                            if (cpm.getMaxDiscountMoney() > 0 && discountMoney > cpm.getMaxDiscountMoney())
                                discountMoney = cpm.getMaxDiscountMoney();
                        }
                        if (onetotalMoney <= discountMoney) {
                            onetotalMoney = discountMoney;
                            activityAreaList.setCouponId(cpm.getMemberCouponId() + "");
                        }
                    } else if (cpm.getConditionType().equals("3"))//限制数量
                    {
                        bili = MathTool.subDouble(1.0, cpm.getDiscount());

                        if (selectCount >= cpm.getMinicount()) {
                            discountMoney = MathTool.mul(totalMoney, bili);
                            if (cpm.getMaxDiscountMoney() > 0 && discountMoney > cpm.getMaxDiscountMoney())
                                discountMoney = cpm.getMaxDiscountMoney();
                        }
                        if (onetotalMoney <= discountMoney) {
                            onetotalMoney = discountMoney;
                            activityAreaList.setCouponId(cpm.getMemberCouponId() + "");
                        }
                    }

                }
            }

        }

        //阶梯满减
        double coutoutMoney = 0;
        List<FullCutsModel> fullCutsModels = activityAreaList.getFullCuts();
        // A missing, empty or zero-total full-cut list leaves the full-cut saving at 0.
        if (fullCutsModels != null && fullCutsModels.size() > 0 && totalMoney != 0) {
            FullCutsModel fcm = fullCutsModels.get(0);
            String rull = fcm.getRule();
            if (TextUtils.isEmpty(rull))
                coutoutMoney = 0;
            else {
                String splitstring = "\\|";
                String[] allCoupons = rull.split(splitstring);
                List<OutCouponModel> outCouponModels = new ArrayList<OutCouponModel>();
                for (String one : allCoupons) {
                    int splitsent = one.indexOf(",");
                    if (splitsent >= 1) {
                        String minimumMoney = one.substring(0, splitsent).trim();
                        String couponMoney = one.substring(splitsent + 1).trim();

                        OutCouponModel outCouponModel = new OutCouponModel(Double.valueOf(minimumMoney),
                                Double.valueOf(couponMoney));
                        outCouponModels.add(outCouponModel);
                    }

                }


                // order
                Collections.sort(outCouponModels, new OutCouponModelComparatorValuesdown());
                for (OutCouponModel ocm : outCouponModels) {
                    if (ocm.getTotolMoney() <= totalMoney) {
                        int beishu = 0;
                        String sumflag = fcm.getSumFlag();
                        // A ladder rule ("1") applies the reached tier once; otherwise sumFlag "1"
                        // multiplies by how many times the threshold fits into the total.
                        if (fcm.getLadderFlag().equals("1"))//阶梯优惠
                        {
                            coutoutMoney = ocm.getCouponMoney();
                            break;
                        } else {
                            if (sumflag.equals("1"))//累计金额
                            {
                                //获取倍数
                                beishu = (int) (totalMoney / ocm.getTotolMoney());
                                coutoutMoney = MathTool.mul(beishu, ocm.getCouponMoney());
                            } else {
                                coutoutMoney = ocm.getCouponMoney();
                                //获取满xx减多少 这个享受多少

                            }
                            break;
                        }
                    }
                }
            }
        } else
            coutoutMoney = 0;

        // The winner is passed through Tool.formatPrice before it is stored, and lastMoney is
        // derived from that stored value.
        if (onetotalMoney > coutoutMoney)
        {
            // Formatting before the subtraction keeps couponMoney + lastMoney equal to the total.
            onetotalMoney = Double.valueOf(Tool.formatPrice(onetotalMoney, 2));

            activityAreaList.setCouponMoney(onetotalMoney);
            activityAreaList.setLastMoney(MathTool.subDouble(totalMoney, onetotalMoney));

        } else {
            coutoutMoney = Double.valueOf(Tool.formatPrice(coutoutMoney, 2));
            activityAreaList.setCouponMoney(coutoutMoney);
            activityAreaList.setLastMoney(MathTool.subDouble(totalMoney, coutoutMoney));
        }

    }

    //计算活动可用优惠
    void setLastAndCouponMoneyNomal(ActivityAreaList activityAreaList) {
        // Applies the promotion of an area that is not "101" to its stored total: "1" member
        // coupon, "2" full cut by money, "3" gifts with no money effect, "4" unit tiers, "5"
        // allowance drawn from the shared balance. Both fields are reset first, so a promotion
        // that stops applying after a change leaves lastMoney equal to totalMoney and couponMoney
        // 0.
        double totalMoney = activityAreaList.getTotalMoney();
        activityAreaList.setLastMoney(totalMoney);
        activityAreaList.setCouponMoney(0);
        if (activityAreaList.getPreferentialType().equals("0")) {
            //无优惠
        } else if (activityAreaList.getPreferentialType().equals("1")) {
            List<MemberCouponsModel> couponsModels = activityAreaList.getMemberCoupons();
            Collections.sort(couponsModels, new ComparatorValues());
            for (MemberCouponsModel cpm : couponsModels) {
                // Example: coupons (20 off from 200) and (10 off from 100), sorted by money. A
                // total of 150 fails the 20 coupon's minimum, so the 10 coupon applies and
                // lastMoney is 140.
                if (cpm.getMinimum() <= totalMoney && totalMoney != 0) {
                    activityAreaList.setCouponMoney(cpm.getMoney());
                    activityAreaList.setLastMoney(MathTool.subDouble(totalMoney, cpm.getMoney()));
                    activityAreaList.setCouponId(cpm.getMemberCouponId() + "");
                    break;
                }
            }
        } else if (activityAreaList.getPreferentialType().equals("2")) {
            List<FullCutsModel> fullCutsModels = activityAreaList.getFullCuts();

            // 计算有没有符合条件的
            if (fullCutsModels.size() > 0 && totalMoney != 0) {
                FullCutsModel fcm = fullCutsModels.get(0);
                String rull = fcm.getRule();
                // An empty rule applies nothing and stops here.
                if (TextUtils.isEmpty(rull)) {
                    activityAreaList.setCouponMoney(0);
                    activityAreaList.setLastMoney(totalMoney);
                    return;
                } else {
                    String splitstring = "\\|";
                    String[] allCoupons = rull.split(splitstring);
                    List<OutCouponModel> outCouponModels = new ArrayList<OutCouponModel>();
                    for (String one : allCoupons) {
                        int splitsent = one.indexOf(",");
                        if (splitsent >= 1) {
                            String minimumMoney = one.substring(0, splitsent).trim();
                            String couponMoney = one.substring(splitsent + 1).trim();

                            OutCouponModel outCouponModel = new OutCouponModel(Double.valueOf(minimumMoney),
                                    Double.valueOf(couponMoney));
                            outCouponModels.add(outCouponModel);
                        }

                    }


                    // order
                    Collections.sort(outCouponModels, new OutCouponModelComparatorValuesdown());
                    for (OutCouponModel ocm : outCouponModels) {
                        if (ocm.getTotolMoney() <= totalMoney) {
                            int beishu = 0;
                            String sumflag = fcm.getSumFlag();
                            // Ladder rules take the amount of the reached tier exactly once.
                            if (fcm.getLadderFlag().equals("1"))//阶梯优惠
                            {
                                activityAreaList.setCouponMoney(ocm.getCouponMoney());
                                activityAreaList.setLastMoney(MathTool.subDouble(totalMoney, ocm.getCouponMoney()));
                                break;
                            } else {
                                if (sumflag.equals("1"))//累计金额
                                {
                                    //获取倍数
                                    beishu = (int) (totalMoney / ocm.getTotolMoney());
                                    // Cumulative example: tiers 100/10 and 200/30 with total 520
                                    // give 520/200 truncated to 2, so couponMoney is 60 and
                                    // lastMoney 460.
                                    double couponMoney = beishu * ocm.getCouponMoney();
                                    activityAreaList.setCouponMoney(couponMoney);
                                    activityAreaList.setLastMoney(MathTool.subDouble(totalMoney, couponMoney));
                                    break;
                                } else {
                                    activityAreaList.setCouponMoney(ocm.getCouponMoney());
                                    activityAreaList.setLastMoney(MathTool.subDouble(totalMoney, ocm.getCouponMoney()));
                                    //获取满xx减多少 这个享受多少
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else if (activityAreaList.getPreferentialType().equals("3")) {
            //满赠不影响金额
        } else if (activityAreaList.getPreferentialType().equals("4")) {
            List<FullDiscountsModel> fullCutsModels = activityAreaList.getFullDiscounts();
            // selectCount comes from the rebuild; in target branches it covers only units that
            // passed the stock and window tests.
            int selectCount = activityAreaList.getSelectCount();

            if (fullCutsModels.size() > 0 && totalMoney != 0) {
                FullDiscountsModel fcm = fullCutsModels.get(0);
                String rull = fcm.getRule();
                if (TextUtils.isEmpty(rull))
                    return;
                else {
                    String splitstring = "\\|";
                    String[] allCoupons = rull.split(splitstring);
                    List<OutCouponModel> outCouponModels = new ArrayList<OutCouponModel>();
                    for (String one : allCoupons) {
                        int splitsent = one.indexOf(",");
                        if (splitsent >= 1) {
                            String minimumMoney = one.substring(0, splitsent).trim();
                            String couponMoney = one.substring(splitsent + 1).trim();

                            OutCouponModel outCouponModel = new OutCouponModel(Double.valueOf(minimumMoney),
                                    Double.valueOf(couponMoney));
                            outCouponModels.add(outCouponModel);
                        }

                    }


                    // order
                    Collections.sort(outCouponModels, new OutCouponModelComparatorValuesdown());
                    for (OutCouponModel ocm : outCouponModels) {
                        // Buy N, get M free. Every checked unit becomes its own copy priced at
                        // salePrice (deposit units at salePrice - deductAmount), and each line's
                        // selected product coupon comes off its priciest unit when that unit costs
                        // more than the coupon. The M cheapest units across the area then make up
                        // couponMoney.
                        if (fcm.getType().equals("1")) {//满件免件
                            if (ocm.getTotolMoney() <= selectCount) {
                                double allprice = 0;
                                // 先把所商品排序好，将所有商品数量铺展开
                                List<ProductListModel> productItems2 = new ArrayList<ProductListModel>();

                                // Unchecked lines contribute no units.
                                for (ProductListModel productdata : activityAreaList.getProductList()) {
                                    if (!productdata.isChecked())
                                        continue;
                                    ProductCouponModel productCouponModel = new ProductCouponModel();
                                    // Only a coupon that is both usable and selected is taken off
                                    // a unit; otherwise the fresh ProductCouponModel created above
                                    // is used.
                                    for (ProductCouponModel couponinfo : productdata.getProductCoupons()) {
                                        if (couponinfo.isCanUse() && couponinfo.isSelect()) {
                                            productCouponModel = couponinfo;
                                            break;
                                        }
                                    }

                                    List<ProductListModel> productItems1 = new ArrayList<ProductListModel>();
                                    // Deposit units: when subDepositOrderQuantity < quantity, only
                                    // the first subDepositOrderQuantity units are reduced,
                                    // otherwise all are. Example: quantity 3, 2 deposit units,
                                    // salePrice 100, deductAmount 20 give 80, 80 and 100.
                                    for (int i = 0; i < productdata.getQuantity(); i++) {
                                        ProductListModel pm = new ProductListModel();
                                        pm.copyModel(productdata);
                                        pm.setSalePriceDeductMoney(productdata.getSalePrice());
                                        if (pm.getDepositProductStatus().equals("1")) {
                                            if (pm.getSubDepositOrderQuantity() < pm.getQuantity()) {
                                                if (i < pm.getSubDepositOrderQuantity())
                                                    pm.setSalePriceDeductMoney(MathTool.subDouble(pm.getSalePrice(), pm.getDeductAmount()));
                                            } else if (i < pm.getQuantity())
                                                pm.setSalePriceDeductMoney(MathTool.subDouble(pm.getSalePrice(), pm.getDeductAmount()));
                                        }
                                        productItems1.add(pm);
                                    }
                                    // Priciest first, so index 0 is the unit that absorbs the
                                    // line's coupon.
                                    Collections.sort(productItems1, new ProductComparatorDownValues());
                                    if (productItems1.size() > 0) {
                                        ProductListModel mm = productItems1.get(0);
                                        // The coupon is taken off only when the unit costs more
                                        // than it, so a unit's price does not go below zero.
                                        if (mm.getSalePriceDeductMoney() > productCouponModel.getMoney()) {
                                            mm.setSalePriceDeductMoney(MathTool.subDouble(mm.getSalePriceDeductMoney(), productCouponModel.getMoney()));
                                        }
                                    }
                                    productItems2.addAll(productItems1);
                                    productItems1.clear();
                                }

                                // 按金额从小到大排序
                                Collections.sort(productItems2, new ProductComparatorValues());
                                // The tier's second number M is the count of free units. Tier
                                // "3,1" with units 50, 40 and 30 makes the 30 unit free:
                                // couponMoney 30, lastMoney total - 30.
                                for (int i = 0; i < ocm.getCouponMoney(); i++) {
                                    allprice = MathTool.addDouble(allprice, productItems2.get(i).getSalePriceDeductMoney());
                                }
                                activityAreaList.setCouponMoney(Double.valueOf(Tool.formatPrice(allprice, 2)));
                                // lastMoney is total minus the unformatted sum, while couponMoney
                                // stores the formatted one.
                                activityAreaList.setLastMoney(MathTool.subDouble(totalMoney, allprice));
                                break;
                            }
                        } else if (fcm.getType().equals("2")) {//满N件X元
                            // Buy N for X: builds the same unit copies as type 1, then charges X
                            // for each complete group of N, taking the priciest units first, while
                            // leftover units keep their price.
                            if (ocm.getTotolMoney() <= selectCount) {
                                // 先把所商品排序好，将所有商品数量铺展开
                                List<ProductListModel> productItems2 = new ArrayList<ProductListModel>();
                                for (ProductListModel productdata : activityAreaList.getProductList()) {
                                    if (!productdata.isChecked())
                                        continue;
                                    ProductCouponModel productCouponModel = new ProductCouponModel();
                                    for (ProductCouponModel couponinfo : productdata.getProductCoupons()) {
                                        if (couponinfo.isCanUse() && couponinfo.isSelect()) {
                                            productCouponModel = couponinfo;
                                            break;
                                        }
                                    }
                                    List<ProductListModel> productItems1 = new ArrayList<ProductListModel>();
                                    for (int i = 0; i < productdata.getQuantity(); i++) {
                                        ProductListModel pm = new ProductListModel();
                                        pm.copyModel(productdata);
                                        pm.setSalePriceDeductMoney(productdata.getSalePrice());
                                        if (pm.getDepositProductStatus().equals("1")) {
                                            if (pm.getSubDepositOrderQuantity() < pm.getQuantity()) {
                                                if (i < pm.getSubDepositOrderQuantity())
                                                    pm.setSalePriceDeductMoney(MathTool.subDouble(pm.getSalePrice(), pm.getDeductAmount()));
                                            } else if (i < pm.getQuantity())
                                                pm.setSalePriceDeductMoney(MathTool.subDouble(pm.getSalePrice(), pm.getDeductAmount()));
                                        }
                                        productItems1.add(pm);
                                    }
                                    Collections.sort(productItems1, new ProductComparatorDownValues());
                                    if (productItems1.size() > 0) {
                                        ProductListModel mm = productItems1.get(0);
                                        if (mm.getSalePriceDeductMoney() > productCouponModel.getMoney()) {
                                            mm.setSalePriceDeductMoney(MathTool.subDouble(mm.getSalePriceDeductMoney(), productCouponModel.getMoney()));
                                        }
                                    }
                                    productItems2.addAll(productItems1);
                                    productItems1.clear();
                                }


                                // 按金额从大到小排序
                                Collections.sort(productItems2, new ProductComparatorDownValues());
                                //获取倍数
                                int beishu = (int) (selectCount / ocm.getTotolMoney());
                                // Here couponMoney holds the amount payable, which is why it is
                                // stored as lastMoney and total minus it as couponMoney. Example:
                                // tier "3,100" with units 60, 50, 40, 30 gives 1 group, so the
                                // payable is 100 + 30 = 130; with total 180 the discount is 50.
                                double couponMoney = ocm.getCouponMoney() * beishu;
                                int tokecount = (int) (ocm.getTotolMoney() * beishu);
                                // Leftover units start right after the grouped ones in the
                                // priciest-first order.
                                for (int i = tokecount; i < selectCount; i++) {
                                    couponMoney += productItems2.get(i).getSalePriceDeductMoney();
                                }
                                // Payable stored as lastMoney.
                                activityAreaList.setLastMoney(Double.valueOf(Tool.formatPrice(couponMoney, 2)));
                                activityAreaList.setCouponMoney(MathTool.subDouble(totalMoney, couponMoney));
                                break;
                            }
                        } else if (fcm.getType().equals("3")) {//满件折扣
                            if (ocm.getTotolMoney() <= selectCount) {
                                // Unit-count discount: the second number is the rate paid. A rate
                                // of 0.8 on a total of 200 saves 200 * 0.2 = 40, leaving lastMoney
                                // 160.
                                double couponMoney = MathTool.mul(totalMoney, MathTool.subDouble(1d, ocm.getCouponMoney()));//优惠金额
                                couponMoney = Double.valueOf(Tool.formatPrice(couponMoney, 2));

                                activityAreaList.setLastMoney(MathTool.subDouble(totalMoney, couponMoney));
                                activityAreaList.setCouponMoney(couponMoney);
                                break;
                            }
                        } else if (fcm.getType().equals("4")) {//第几件折扣
                            // N-th unit discount: units are sorted priciest first and the unit at
                            // position N is charged its price times the rate. Example: tier
                            // "2,0.5" with units 80, 60 and 20 discounts the 60 unit by 30. Unlike
                            // types 1 and 2, each line's coupon comes off the first unit that
                            // costs more than the coupon.
                            if (ocm.getTotolMoney() <= selectCount) {
                                // 先把所商品排序好，将所有商品数量铺展开
                                List<ProductListModel> productItems2 = new ArrayList<ProductListModel>();
                                for (ProductListModel productdata : activityAreaList.getProductList()) {
                                    if (!productdata.isChecked())
                                        continue;
                                    ProductCouponModel productCouponModel = new ProductCouponModel();
                                    for (ProductCouponModel couponinfo : productdata.getProductCoupons()) {
                                        if (couponinfo.isCanUse() && couponinfo.isSelect()) {
                                            productCouponModel = couponinfo;
                                            break;
                                        }
                                    }
                                    List<ProductListModel> productItems1 = new ArrayList<ProductListModel>();
                                    for (int i = 0; i < productdata.getQuantity(); i++) {
                                        ProductListModel pm = new ProductListModel();
                                        pm.copyModel(productdata);
                                        pm.setSalePriceDeductMoney(productdata.getSalePrice());
                                        if (pm.getDepositProductStatus().equals("1")) {
                                            if (pm.getSubDepositOrderQuantity() < pm.getQuantity()) {
                                                if (i < pm.getSubDepositOrderQuantity())
                                                    pm.setSalePriceDeductMoney(MathTool.subDouble(pm.getSalePrice(), pm.getDeductAmount()));
                                            } else if (i < pm.getQuantity())
                                                pm.setSalePriceDeductMoney(MathTool.subDouble(pm.getSalePrice(), pm.getDeductAmount()));
                                        }
                                        productItems1.add(pm);
                                    }
                                    Collections.sort(productItems1, new ProductComparatorDownValues());
                                    // Walks from the priciest unit down and stops after the first
                                    // unit that can absorb the coupon.
                                    for (ProductListModel mm : productItems1) {
                                        if (mm.getSalePriceDeductMoney() > productCouponModel.getMoney()) {
                                            mm.setSalePriceDeductMoney(MathTool.subDouble(mm.getSalePriceDeductMoney(), productCouponModel.getMoney()));
                                            break;
                                        }
                                    }
                                    productItems2.addAll(productItems1);
                                    productItems1.clear();
                                }

                                // 按金额从大到小排序
                                Collections.sort(productItems2, new ProductComparatorDownValues());
                                // The tier's count N is 1-based, hence the -1 index into the
                                // sorted units.
                                double salePrice = productItems2.get((int) ocm.getTotolMoney() - 1).getSalePriceDeductMoney();
                                double couponMoney = MathTool.mul(salePrice, (1d - ocm.getCouponMoney()));// 优惠金额

                                // 最后要执行四舍五入进位的操作
                                couponMoney = Double.valueOf(Tool.formatPrice(couponMoney, 2));

                                double lastMoney = MathTool.subDouble(totalMoney, couponMoney);
                                // lastMoney is floored at 0 for this type.
                                lastMoney = lastMoney < 0 ? 0 : lastMoney; // 最后可支付金额
                                activityAreaList.setLastMoney(lastMoney);
                                activityAreaList.setCouponMoney(couponMoney);
                                break;
                            }
                        }
                    }

                }

            }
        } else if (activityAreaList.getPreferentialType().equals("5")) {
            List<AllowanceInfoModel> fullCutsModels = activityAreaList.getAllowanceInfos();
            if (fullCutsModels.size() > 0 && totalMoney != 0) {
                AllowanceInfoModel fcm = fullCutsModels.get(0);
                String rull = fcm.getRule();
                if (TextUtils.isEmpty(rull)) {
                    activityAreaList.setCouponMoney(0);
                    activityAreaList.setLastMoney(totalMoney);
                    return;
                } else {
                    String splitstring = "\\|";
                    String[] allCoupons = rull.split(splitstring);
                    List<OutCouponModel> outCouponModels = new ArrayList<OutCouponModel>();
                    for (String one : allCoupons) {
                        int splitsent = one.indexOf(",");
                        if (splitsent >= 1) {
                            String minimumMoney = one.substring(0, splitsent).trim();
                            String couponMoney = one.substring(splitsent + 1).trim();

                            OutCouponModel outCouponModel = new OutCouponModel(Double.valueOf(minimumMoney),
                                    Double.valueOf(couponMoney));
                            outCouponModels.add(outCouponModel);
                        }

                    }


                    // order
                    Collections.sort(outCouponModels, new OutCouponModelComparatorValuesdown());
                    // Allowance: the first reached tier gives amount * (total / threshold,
                    // truncated), capped by the balance still free in this rebuild, and the draw
                    // is added to computeWanceBalance so later areas see less. Example: balance
                    // 50, earlier areas drew 30, tier "100,15", total 250: 15 * 2 = 30 exceeds the
                    // 20 left, so couponMoney is 20 and the running total reaches 50.
                    for (OutCouponModel ocm : outCouponModels) {
                        if (ocm.getTotolMoney() <= totalMoney) {
                            //获取倍数
                            int beishu = (int) (totalMoney / ocm.getTotolMoney());
                            // Outside the usage window nothing is drawn, and the area keeps
                            // couponMoney 0.
                            if (canuserAllowance(fcm.getUsageBeginTime(), fcm.getUsageEndTime())) {

                                double couponpay = 0;
                                double coupon = MathTool.subDouble(allowanceBalance, computeWanceBalance);
                                // Strict >: when the tier amount equals what is left, the else
                                // branch draws exactly that remainder, which is the same amount.
                                if (coupon > MathTool.mul(ocm.getCouponMoney(), beishu)) {
                                    computeWanceBalance = MathTool.addDouble(computeWanceBalance, MathTool.mul(ocm.getCouponMoney(), beishu));
                                    couponpay = MathTool.mul(ocm.getCouponMoney(), beishu);
                                } else {
                                    couponpay = MathTool.subDouble(allowanceBalance, computeWanceBalance);
                                    computeWanceBalance = MathTool.addDouble(computeWanceBalance, MathTool.subDouble
                                            (allowanceBalance, computeWanceBalance));
                                }
                                // couponMoney is the drawn allowance, and lastMoney is the total
                                // minus that draw.
                                activityAreaList.setCouponMoney(couponpay);
                                activityAreaList.setLastMoney(MathTool.subDouble(totalMoney, couponpay));
                            }


                            break;
                        }
                    }
                }

            }
        }
    }

    // 最后要执行四舍五入进位的操作总和
    public String getTatolMoney(ShoppingCarResponse shoppingCar) {
        // Sums the stored lastMoney of every area, so it reflects the most recent rebuild, then
        // formats the sum with Tool.formatPrice to two digits.
        double lastMoney = 0;
        for (ActivityAreaList aa : shoppingCar.getActivityAreaList()) {
            lastMoney = MathTool.addDouble(lastMoney, aa.getLastMoney());
        }
        return Tool.formatPrice(lastMoney, 2);
    }

    private int getSelectCount(ShoppingCarResponse shoppingCar) {
        List<ShoppincarActivity> shoppincarActivities = new ArrayList<ShoppincarActivity>();
        for (ActivityAreaList aa : shoppingCar.getActivityAreaList()) {
            if (!TextUtils.isEmpty(aa.getShopCardIds())) {
                String couponid = "";
                if (aa.getCouponId() == null)
                    couponid = "";
                else
                    couponid = aa.getCouponId();

                if (aa.getActivityType().equals("101")) {
                    ShoppincarActivity shoppincarActivity = new ShoppincarActivity("", couponid, aa.getShopCardIds(), aa.getActivityAreaId());
                    shoppincarActivities.add(shoppincarActivity);
                } else {
                    ShoppincarActivity shoppincarActivity = new ShoppincarActivity(aa.getActivityAreaId(), couponid, aa.getShopCardIds(), "");
                    shoppincarActivities.add(shoppincarActivity);
                }
            }

        }
        return shoppincarActivities.size();
    }

    /**
     * Removes every area with id activityAreaId that contains a line whose productId equals
     * productItemId, removing the whole area and not just that line. It then rebuilds through
     * getInitData, which re-picks default product coupons for all remaining lines. A null cart
     * gives an empty list.
     */
    public List<Object> removeDeductProduct(ShoppingCarResponse shoppingCar, String activityAreaId,
                                                 String productItemId) {

        List<Object> goodlist = new ArrayList<>();
        if (shoppingCar == null)
            return goodlist;

        goodlist.clear();
        List<ActivityAreaList> activityAreaLists = shoppingCar.getActivityAreaList();
        Iterator<ActivityAreaList> areaIterator = activityAreaLists.iterator();
        while (areaIterator.hasNext()) {
            ActivityAreaList aa = areaIterator.next();
            // Every area with this id is examined, since the iterator keeps going after a removal.
            if (aa.getActivityAreaId().equals(activityAreaId)) {
                for (ProductListModel pm : aa.getProductList()) {
                    if (pm.getProductId().equals(productItemId)) {
                        // Iterator.remove is the supported way to drop an element while iterating;
                        // the break then leaves the inner loop, which belonged to the removed
                        // area.
                        areaIterator.remove();
                        break;
                    }
                }
            }
        }
        // getInitData builds items with checked=false and no money rows, so the view returns to
        // its initial shape after a removal.
        goodlist = getInitData(shoppingCar);
        return goodlist;
    }

    /**
     * Orders member coupons by money, largest first; used before picking the best reachable member
     * coupon.
     */
    public final static class ComparatorValues implements Comparator<MemberCouponsModel> {
        public int compare(MemberCouponsModel o1, MemberCouponsModel o2) {
            // 优惠程度，大的在前
            double Value1 = o1.getMoney();
            double value2 = o2.getMoney();
            return Value1 < value2 ? 1 : Value1 > value2 ? -1 : 0;
        }
    }


    /**
     * Largest product coupon first, so the first usable entry after sorting is the biggest one a
     * line can take.
     */
    private class ProductCouponComparator implements Comparator<ProductCouponModel> {
        public int compare(ProductCouponModel o1, ProductCouponModel o2) {
            // 优惠程度，大的在前
            double Bvalue = o1.getMoney();
            double lValue = o2.getMoney();
            return Bvalue < lValue ? 1 : Bvalue > lValue ? -1 : 0;
        }
    }

    /**
     * Smallest money first; getCouponDesNomal then names the cheapest coupon whose minimum is
     * still above the total.
     */
    private class CouponComparatorValues implements Comparator<CouponsModel> {
        public int compare(CouponsModel o1, CouponsModel o2) {
            // 金额小的在前
            double Value1 = o1.getMoney();
            double value2 = o2.getMoney();
            return Value1 < value2 ? -1 : Value1 > value2 ? 1 : 0;
        }
    }

    //获取可购买状态
    private boolean canBuy(String activitybegintime, String activityendtime) {
        // True when begin <= now < end after dividing each timestamp by 1000, and false when
        // currentTime is empty. Example: begin 1000, end 5000 and now 4999 give 4 < 5 and 4 >= 1,
        // so true; now 5999 gives 5, which is not below 5, so false.
        if (TextUtils.isEmpty(currentTime)) {
            return false;
        }
        // Begin and end are parsed with Long.valueOf, which throws on text that is not a number.
        long current = Long.valueOf(currentTime) / 1000;
        long beginTime = Long.valueOf(activitybegintime) / 1000;
        long endTime = Long.valueOf(activityendtime) / 1000;

        return current < endTime && current >= beginTime;
    }

    /**
     * The same window test for allowance usage times that arrive as longs.
     */
    private boolean canuserAllowance(long activitybegintime, long activityendtime) {
        if (TextUtils.isEmpty(currentTime)) {
            return false;
        }
        long current = Long.valueOf(currentTime) / 1000;
        long beginTime = activitybegintime / 1000;
        long endTime = activityendtime / 1000;

        return current < endTime && current >= beginTime;
    }

    //全处商品及商品分类计算获取支付金额


    //获取可用平台券的数据
    private List<ProductListModel> initCouponDataByActivityarea(ShoppingCarResponse shoppingCar) {
        // Splits each area's payable amount across its checked lines, writes each share into the
        // line's devideMoney and returns those line objects. The work runs on copies in two
        // passes: first each line's own amount after deposit and coupon, then the area discount
        // taken off in proportion. Only the finished shares are copied back, so sorting the copies
        // never reorders the area's product list.
        List<ProductListModel> productItems = new ArrayList<ProductListModel>();
        List<ActivityAreaList> activityAreaLists = shoppingCar.getActivityAreaList();
        for (ActivityAreaList aa : activityAreaLists) {
            // Holds the area discount (couponMoney), not a total; pass two takes it off in
            // proportion.
            double totalMoney = aa.getCouponMoney();
            // The area's net total before the area discount, which pass one divides up.
            double totalmoneyWithotLast = aa.getTotalMoney();
            //活动的分摊
            int quility = aa.getSelectCount();
            // Copies are made with copyModel so pass-one shares can be written and sorted without
            // disturbing the real lines until the end.
            List<ProductListModel> lineCopies = new ArrayList<ProductListModel>();
            for (ProductListModel line : aa.getProductList()) {
                ProductListModel lineCopy = new ProductListModel();
                lineCopy.copyModel(line);
                lineCopies.add(lineCopy);
            }

            int totalnum = 0;
            double countdevidemoney = 0;

            // Pass one gives each checked line its own net amount; unchecked copies get 0.
            for (ProductListModel lineCopy : lineCopies) {
                double money = 0d;
                if (lineCopy.isChecked())//未勾选不参与计算
                {

                    // A line whose quantity equals the units still unassigned is treated as the
                    // last group and takes the remainder, absorbing rounding. Example: selectCount
                    // 3 with lines of quantity 1 then 2: after the first line, 3 - 1 = 2 matches
                    // the second line's quantity, so it gets the area total minus the first share.
                    if (quility - totalnum == lineCopy.getQuantity())//这是最后一组
                    {
                        // A single checked group computes its own amount directly instead of
                        // taking a remainder.
                        if (totalnum == 0) {
                            double couponPayMoney = getProductCouponMoney(lineCopy.getProductCoupons());
                            if (lineCopy.getDepositProductStatus().equals("1")) {
                                double subDeductQuantity = lineCopy.getSubDepositOrderQuantity() < lineCopy.getQuantity() ? lineCopy
                                        .getSubDepositOrderQuantity() : lineCopy.getQuantity();

                                double productMoney = MathTool.mul(lineCopy.getSalePrice(), lineCopy.getQuantity());
                                double subDeductMoney = MathTool.mul(lineCopy.getDeductAmount(), subDeductQuantity);
                                money = MathTool.subDouble(productMoney, subDeductMoney);
                                money = MathTool.subDouble(money, couponPayMoney);
                            } else {
                                double productMoney = MathTool.mul(lineCopy.getSalePrice(), lineCopy.getQuantity());
                                money = MathTool.subDouble(productMoney, couponPayMoney);
                            }
                        } else {
                            BigDecimal countDevideMoney = new BigDecimal(0d);
                            BigDecimal total = new BigDecimal(totalmoneyWithotLast);
                            String valuess = Tool.formatPrice(countdevidemoney, 2);//global
                            BigDecimal value1 = new BigDecimal(valuess);
                            // Remainder: the area total minus the formatted shares already given
                            // out.
                            money = MathTool.subDouble(totalmoneyWithotLast, countdevidemoney);//最后剩下来直接用减去法
                        }

                        lineCopy.setDevideMoney(money);
                    } else {
                        double couponPayMoney = getProductCouponMoney(lineCopy.getProductCoupons());
                        if (lineCopy.getDepositProductStatus().equals("1")) {
                            double subDeductQuantity = lineCopy.getSubDepositOrderQuantity() < lineCopy.getQuantity() ? lineCopy
                                    .getSubDepositOrderQuantity() : lineCopy.getQuantity();

                            double productMoney = MathTool.mul(lineCopy.getSalePrice(), lineCopy.getQuantity());
                            double subDeductMoney = MathTool.mul(lineCopy.getDeductAmount(), subDeductQuantity);
                            money = MathTool.subDouble(productMoney, subDeductMoney);
                            money = MathTool.subDouble(money, couponPayMoney);
                        } else {
                            double productMoney = MathTool.mul(lineCopy.getSalePrice(), lineCopy.getQuantity());
                            money = MathTool.subDouble(productMoney, couponPayMoney);
                        }

                        // NaN amounts are only reported to MobclickAgent with the line as JSON;
                        // the computation carries on.
                        if (Double.isNaN(money))
                            MobclickAgent.reportError(MyApplication.getInstance(), "initCouponDataByActivityarea--ProductListModel = " + Tool.getGson(lineCopy));

                        // Each share is formatted before it is added to the running sum, so the
                        // remainder balances the formatted values.
                        String devideMoney = Tool.formatPrice(money, 2);
                        if (Double.isNaN(countdevidemoney) || Double.isNaN(Double.valueOf(devideMoney)))
                            MobclickAgent.reportError(MyApplication.getInstance(), "totalmoneyWithotLast = " + countdevidemoney + " and devidemoney =" + devideMoney);
                        countdevidemoney = MathTool.addDouble(countdevidemoney, Double.valueOf(devideMoney));
                        lineCopy.setDevideMoney(Double.valueOf(devideMoney));
                        totalnum += lineCopy.getQuantity();//一直累计直道最后一组商品
                    }
                } else
                    lineCopy.setDevideMoney(money);
            }

            //排序从小到大
            Collections.sort(lineCopies, new DevodeMoneyDownComparator());
            // Pass two runs over the copies in ascending order of their pass-one share.
            double countmultipack = 0;
            totalnum = 0;

            for (ProductListModel lineCopy : lineCopies) {
                double moeney = 0d;
                if (lineCopy.isChecked())//未勾选不参与计算
                {

                    if (quility - totalnum == lineCopy.getQuantity())//这是最后一组
                    {
                        if (totalnum == 0) {
                            double couponPayMoney = getProductCouponMoney(lineCopy.getProductCoupons());
                            if (lineCopy.getDepositProductStatus().equals("1")) {
                                double subDeductQuantity = lineCopy.getSubDepositOrderQuantity() < lineCopy.getQuantity() ? lineCopy
                                        .getSubDepositOrderQuantity() : lineCopy.getQuantity();

                                double productMoney = MathTool.mul(lineCopy.getSalePrice(), lineCopy.getQuantity());
                                double subDeductMoney = MathTool.mul(lineCopy.getDeductAmount(), subDeductQuantity);
                                moeney = MathTool.subDouble(productMoney, subDeductMoney);
                                moeney = MathTool.subDouble(moeney, couponPayMoney);
                                // Single group: its own amount minus the whole area discount.
                                moeney = MathTool.subDouble(moeney, totalMoney);
                            } else {
                                double productMoney = MathTool.mul(lineCopy.getSalePrice(), lineCopy.getQuantity());
                                moeney = MathTool.subDouble(productMoney, couponPayMoney);
                                moeney = MathTool.subDouble(moeney, totalMoney);
                            }
                        } else {
                            BigDecimal countDevideMoney = new BigDecimal(0d);
                            BigDecimal total = new BigDecimal(totalmoneyWithotLast);
                            String valuess = Tool.formatPrice(countmultipack, 2);//global
                            BigDecimal value1 = new BigDecimal(valuess);

                            BigDecimal mm1 = new BigDecimal(Tool.formatPrice(totalMoney, 2));
                            // Last group: area total minus the shares already given out minus the
                            // whole discount, so all shares add up to total - discount.
                            moeney = MathTool.subDouble(totalmoneyWithotLast, countmultipack);
                            moeney = MathTool.subDouble(moeney, totalMoney);
                        }

                        lineCopy.setDevideMoney(moeney);
                    } else {
                        // Proportional cut: share * discount / area total. Example: area total
                        // 300, discount 30, shares 100 and 200: the first becomes 100 - 10 = 90
                        // and the last 300 - 90 - 30 = 180, together 270, which is 300 - 30.
                        double devimdmoeney = lineCopy.getDevideMoney() * totalMoney / totalmoneyWithotLast;//按比例分摊优惠
                        double nowcountmultipuck = Double.valueOf(Tool.formatPrice(devimdmoeney, 2));

                        // The discount part is formatted before it is subtracted, keeping each
                        // share at two digits.
                        double onemoeney = lineCopy.getDevideMoney() - nowcountmultipuck;
                        String devideMoney = Tool.formatPrice(onemoeney, 2);
                        if (Double.isNaN(countmultipack) || Double.isNaN(Double.valueOf(devideMoney)))
                            MobclickAgent.reportError(MyApplication.getInstance(), "totalmoneyWithotLast = " + countmultipack + " and devidemoney =" + devideMoney);
                        countmultipack = MathTool.addDouble(countmultipack, Double.valueOf(devideMoney));

                        lineCopy.setDevideMoney(Double.valueOf(devideMoney));
                        totalnum += lineCopy.getQuantity();//一直累计直道最后一组商品
                    }
                } else
                    lineCopy.setDevideMoney(moeney);
            }

            //组装返回数据
            for (ProductListModel lineCopy : lineCopies) {
                // Copies are matched back to checked real lines by productItemId; the first match
                // receives the share and joins the result.
                for (ProductListModel line : aa.getProductList())//选择可用的数据
                    if (line.getProductItemId().equals(lineCopy.getProductItemId()) && line.isChecked()) {
                        line.setDevideMoney(lineCopy.getDevideMoney());
                        productItems.add(line);
                        break;
                    }
            }
        }
        return productItems;
    }


    //获取活动订单可用品类总金额数
    private List<ProductTypeModel> initActivityTypeData(List<ProductListModel> devidemoneyitems) {

        // Groups the shared-out lines by productType1Id in first-seen order. For each category,
        // money and units include only lines whose isPlatformCouponUsable is true; units of other
        // lines go to unUserQuility. Lines with an empty category id join no group and so never
        // count toward any platform coupon.
        List<ProductTypeModel> productTypeModels = new ArrayList<ProductTypeModel>();
        //先将商品种类去重
        List<String> types = new ArrayList<>();
        // First pass only collects distinct ids, so each category gets one ProductTypeModel.
        for (ProductListModel pm : devidemoneyitems) {
            if (!TextUtils.isEmpty(pm.getProductType1Id()))
                if (!types.contains(pm.getProductType1Id()))
                    types.add(pm.getProductType1Id());
        }

        //再重去重后的数据来归属计算品类数据
        for (String typeId : types) {
            double total = 0d;
            int shouldCuntPaltformcoupon = 0;
            int producKmd = 0;
            for (ProductListModel pm : devidemoneyitems) {
                if (!typeId.equals(pm.getProductType1Id()))
                    continue;

                // Usable lines add their share and units; excluded lines add only units to the
                // separate count.
                if (pm.isPlatformCouponUsable()) {
                    total += pm.getDevideMoney();
                    shouldCuntPaltformcoupon += pm.getQuantity();
                } else
                    producKmd += pm.getQuantity();
            }

            ProductTypeModel typeModel = new ProductTypeModel();

            typeModel.setProductType(typeId);
            typeModel.setTotalMoney(total);
            typeModel.setProductQuility(shouldCuntPaltformcoupon);
            typeModel.setUnUserQuility(producKmd);

            productTypeModels.add(typeModel);
        }

        return productTypeModels;
    }

    //判断散购是否有不可用平台券的商品
    private boolean hasSpecialBisness(ShoppingCarResponse shoppingCar) {
        // True when any line in any area, checked or not, is excluded from platform coupons; it
        // returns at the first such line.
        boolean nouse = false;
        for (ActivityAreaList aa : shoppingCar.getActivityAreaList()) {
            for (ProductListModel pm : aa.getProductList()) {
                if (!pm.isPlatformCouponUsable()) {
                    nouse = true;
                    return nouse;
                }
            }
        }
        return nouse;
    }

    private boolean timeCanUseCoupon(String starttime, String endTime) {
        // Validity test for platform coupons with the same begin <= now < end rule. An empty start
        // becomes 0, so the coupon is valid from the start; an empty end becomes 0, so the coupon
        // counts as expired for any non-negative current time.
        if (TextUtils.isEmpty(starttime))
            starttime = "0";
        if (TextUtils.isEmpty(endTime))
            endTime = "0";

        long beginTime = Long.valueOf(starttime) / 1000;
        long expiryTime = Long.valueOf(endTime) / 1000;
        // currentTime is parsed directly here, without the empty check that canBuy makes.
        long now = Long.valueOf(currentTime) / 1000;
        return now >= beginTime && now < expiryTime;
    }

    private void setOtherCouponUnselect(PlatformCouponsList model, List<PlatformCouponsList> couponsModels) {
        for (PlatformCouponsList pm : couponsModels) {
            if (!model.getId().equals(pm.getId()))
                pm.setSelect(false);
        }
    }

    private PlatformCouponsList isMaxPlatCouponBetter(double productTotalMoney, double countAdcatoryCoupon, List<PlatformCouponsList> couponsModels) {
        for (PlatformCouponsList pcm : couponsModels) {
            if (pcm.isCanUser() && pcm.getCanSuperpose().equals("1") && pcm.getCouponType()
                    .equals("1") && pcm.getMoney() + countAdcatoryCoupon > productTotalMoney) {
                return pcm;
            }
        }

        return null;
    }

    /***********************上面是非活动,下面是活动************************************/


    private double getCouponPreMoney(ProductListModel pm, ActivityAreaList aa) {
        //活动金额判断
        double couponMoney = 0;
        // Unit price a product coupon must stay below to be usable: salePrice for ordinary lines.
        // Deposit lines inside the activity window use salePrice - deductAmount when every unit
        // gets the deduction, and salePrice when some unit does not. Deposit lines outside the
        // window get 0, which leaves any coupon worth 0 or more unusable. Example: salePrice 100,
        // deductAmount 20, 3 deposit units, quantity 2 gives 80.
        if (pm.getDepositProductStatus().equals("1")) {
            if (canBuy(aa.getActivityBeginTime(), aa.getActivityEndTime())) {
                // With fewer deposit units than quantity, at least one unit keeps the full price,
                // and that unit sets the bound.
                if (pm.getSubDepositOrderQuantity() < pm.getQuantity())
                    couponMoney = MathTool.addDouble(couponMoney, pm.getSalePrice());
                else
                    couponMoney = MathTool.addDouble(couponMoney, MathTool.subDouble(pm.getSalePrice(), pm.getDeductAmount()));
            }
        } else
            couponMoney = MathTool.addDouble(couponMoney, pm.getSalePrice());

        return couponMoney;
    }

    /**
     * Returns the line's selected coupon, or a fresh ProductCouponModel when none is selected. The
     * label is "不使用" when the line has a usable coupon that also appears in the area list and is
     * either the line's own pick or not claimed there; otherwise it is "不可用". The label is set on
     * the returned object itself, so it changes the selected coupon's couponDescrip.
     */
    private ProductCouponModel getSelectProductCoupon(List<ProductCouponModel> productCouponModels, List<ProductCouponModel> spinnerCouponModels) {
        ProductCouponModel productCouponModel = new ProductCouponModel();//上一次选择的数据
        for (ProductCouponModel pcm : productCouponModels) {
            if (pcm.isSelect()) {
                productCouponModel = pcm;
                break;
            }
        }

        boolean nocanSeletc = false;
        //判断该条记录下是否有可用的优惠券
        for (ProductCouponModel pcm : productCouponModels) {
            // Only coupons present in the area list and usable for this line can make the label
            // "不使用".
            for (ProductCouponModel pcm2 : spinnerCouponModels) {
                if (pcm2.getId().equals(pcm.getId()) && pcm.isCanUse()) {//设置可用
                    if (pcm.isSelect() || pcm.getId().equals(productCouponModel.getId())) {//判断是否已选择或者是之前选择过
                        nocanSeletc = true;
                        break;
                    } else {
                        boolean nocanseletcitem = true;//默认可用，下拉框中已选且不可用时不可用
                        // An area entry that is selected and marked unusable has been claimed by
                        // another line, so it does not count as choosable here.
                        if (pcm2.isSelect() && !pcm2.isCanUse())//下拉框是不可用的
                            nocanseletcitem = false;

                        if (nocanseletcitem) {
                            nocanSeletc = true;
                            break;
                        }
                    }
                }
            }
            if (nocanSeletc) {
                break;
            }
        }

        // One choosable coupon is enough; the search stops at the first.
        if (nocanSeletc) {
            productCouponModel.setCouponDescrip("不使用");
        } else
            productCouponModel.setCouponDescrip("不可用");

        return productCouponModel;
    }

    /**
     * Money of the first selected coupon, or 0 when none is selected. Only select is consulted
     * here, not canUse.
     */
    private double getProductCouponMoney(List<ProductCouponModel> productCouponModels) {
        //计算已选择的优惠券金额
        double couponPayMoney = 0;
        for (ProductCouponModel pcm : productCouponModels) {
            if (pcm.isSelect()) {
                couponPayMoney = pcm.getMoney();
                break;
            }
        }
        return couponPayMoney;
    }

    /**
     * Re-picks a line's coupon. It clears the line's selections, marks each coupon usable only
     * when countMoney is strictly above its money, blocks coupons another line holds in the area
     * list, then selects the largest usable one. When something is picked, the area list is
     * rebuilt from all lines, and each line's first selected coupon found there is marked selected
     * and unusable; that is how later lines see it as taken.
     */
    private ProductCouponModel getDefaultProductCoupon(ActivityAreaList aa, List<ProductCouponModel> productCouponModels, double countMoney) {
        List<ProductCouponModel> productCouponModels1 = aa.getProductCouponList();

        List<String> ownSelectIds = new ArrayList<>();
        for (ProductCouponModel pcm : productCouponModels) {
            if (pcm.isSelect())
                ownSelectIds.add(pcm.getId());
            pcm.setSelect(false);
            // Example: countMoney 50 makes a 30 coupon usable and a 50 coupon unusable.
            if (countMoney > pcm.getMoney())
                pcm.setCanUse(true);
            else
                pcm.setCanUse(false);
        }

        for (ProductCouponModel pcm : productCouponModels1) {
            // Entries this line held itself are skipped, so its own earlier pick stays open to it.
            if (!pcm.isSelect() || ownSelectIds.contains(pcm.getId()))
                continue;

            // A coupon selected and marked unusable in the area list is held by another line, so
            // this line's copy is blocked.
            if (!pcm.isCanUse()) {//选择并且不可用强制不选
                for (ProductCouponModel pcm1 : productCouponModels) {
                    if (pcm1.isCanUse() && pcm1.getId().equals(pcm.getId())) {
                        pcm1.setCanUse(false);
                    }
                }
            }
        }


        // Largest first, so the loop below selects the biggest usable coupon.
        Collections.sort(productCouponModels, new ProductCouponComparator());
        ProductCouponModel productCouponModel = new ProductCouponModel();
        boolean cancuse = false;
        for (ProductCouponModel pcm : productCouponModels) {
            if (pcm.isCanUse()) {
                productCouponModel = pcm;
                cancuse = true;
                pcm.setSelect(true);
                break;
            }
        }

        if (cancuse) {//有最大可用的
            productCouponModel.setCouponDescrip("不使用");
        } else {
            productCouponModel.setCouponDescrip("不可用");
        }


        // An empty id means nothing was picked (the fresh model), and in that case the area list
        // is left unchanged.
        if (!TextUtils.isEmpty(productCouponModel.getId())) {
            //处理选择
            for (ProductCouponModel pcm : productCouponModels1) {
                // All area entries are released first and then re-claimed from the lines' current
                // picks.
                pcm.setSelect(false);
                pcm.setCanUse(true);
            }


            //循环商品
            tip:
            for (ProductListModel pm : aa.getProductList()) {
                // The continue to the label tip moves on to the next line after its first claimed
                // coupon, so each line claims at most one area entry.
                for (ProductCouponModel pcm : pm.getProductCoupons()) {
                    boolean cSelect = false;
                    for (ProductCouponModel pcm2 : productCouponModels1) {
                        if (pcm.isSelect() && pcm2.getId().equals(pcm.getId()))
                        {
                            cSelect = true;
                            pcm2.setSelect(true);
                            pcm2.setCanUse(false);
                            break;
                        }
                    }
                    if (cSelect)
                        continue tip;
                }
            }
        }

        return productCouponModel;
    }

    //重置数量发生变化
    private void resertCountChange(String areaId, String productitemid) {
        // After a quantity change, re-picks the coupon of the line with this productItemId in
        // areas that have an area coupon list. It releases the line's old claim, recomputes
        // usability from getCouponPreMoney, selects the largest usable coupon not selected in the
        // area list, then rebuilds the area claims from all lines. It iterates this instance's
        // activityAreaList.
        for (ActivityAreaList aa : activityAreaList) {
            if (aa.getActivityAreaId().equals(areaId) && aa.getProductCouponList().size() > 0) {
                //先重置商品自己的优惠券
                for (ProductListModel pm : aa.getProductList()) {
                    if (productitemid.equals(pm.getProductItemId())) {//重置
                        List<ProductCouponModel> productCouponModels = pm.getProductCoupons();
                        //先重置分区的优惠券列表
                        double couponMoney = getCouponPreMoney(pm, aa);

                        //修改可用的细节数据
                        removeProductCouponInArear(aa.getProductCouponList(), pm);

                        // Same strict rule as getDefaultProductCoupon: usable only when the unit
                        // price is above the coupon's money.
                        for (ProductCouponModel pcm : productCouponModels) {
                            pcm.setSelect(false);
                            if (couponMoney > pcm.getMoney())
                                pcm.setCanUse(true);
                            else
                                pcm.setCanUse(false);
                        }

                        Collections.sort(productCouponModels, new ProductCouponComparator());
                        ProductCouponModel productCouponModel = new ProductCouponModel();
                        for (ProductCouponModel pcm : productCouponModels) {
                            if (pcm.isCanUse()) {
                                // Coupons held by another line are skipped, so the line falls back
                                // to its next-largest usable one. Example: usable 30 (held
                                // elsewhere) and 20 gives 20.
                                for (ProductCouponModel pcm2 : aa.getProductCouponList())//在分区列表中查找未被选用的
                                {
                                    if (pcm2.getId().equals(pcm.getId()) && !pcm2.isSelect()) {
                                        pcm.setSelect(true);
                                        productCouponModel = pcm;
                                        break;
                                    }
                                }
                                if (!TextUtils.isEmpty(productCouponModel.getId()))
                                    break;
                            }
                        }
                        break;
                    }
                }

                //处理选择
                for (ProductCouponModel pcm : aa.getProductCouponList()) {
                    // The claim rebuild runs for the whole matching area, also when no line
                    // matched, so the area list mirrors every line's current pick.
                    pcm.setSelect(false);
                    pcm.setCanUse(true);
                }

                //循环商品
                tip:
                for (ProductListModel pm : aa.getProductList()) {
                    for (ProductCouponModel pcm : pm.getProductCoupons()) {
                        boolean cSelect = false;
                        for (ProductCouponModel pcm2 : aa.getProductCouponList()) {
                            if (pcm.isSelect() && pcm2.getId().equals(pcm.getId()))
                            {
                                cSelect = true;
                                pcm2.setSelect(true);
                                pcm2.setCanUse(false);
                                break;
                            }
                        }
                        if (cSelect)
                            continue tip;
                    }
                }
            }
        }
    }

    /**
     * Releases the area entry that matches the line's selected and usable coupon, so the line can
     * pick it again or another line can take it; only the first matching entry changes.
     */
    private void removeProductCouponInArear(List<ProductCouponModel> productCouponModels, ProductListModel pm) {
        String productCouponid = "";
        for (ProductCouponModel pcm : pm.getProductCoupons()) {
            if (pcm.isSelect() && pcm.isCanUse()) {
                productCouponid = pcm.getId();
                break;
            }
        }
        for (ProductCouponModel pcm : productCouponModels) {
            if (pcm.getId().equals(productCouponid)) {
                pcm.setSelect(false);
                break;
            }
        }
    }

    //resetproductcouponlist
    public List<Object> resertMechatProductCouponList(OrderGoodsItem mm) {
        //重新计算下拉框的数据，只是数据好计算前面的数据。方便后面个商品进行选择判断,先计算下拉框
        for (ActivityAreaList aa : activityAreaList) {
            // Re-derives claims and usability for the area of mm, then recomputes totals. The area
            // list is first rebuilt from the lines' current picks. Each line then keeps its
            // selected-and-usable coupon, while its other coupons are deselected and judged again
            // against getCouponPreMoney; lines without such a pick end with none selected. Only
            // mm's area id is read.
            if (aa.getActivityAreaId().equals(mm.getActivityAreaId())) {
                List<ProductCouponModel> productCouponModels = aa.getProductCouponList();
                for (ProductCouponModel pcm : productCouponModels) {
                    pcm.setSelect(false);
                    pcm.setCanUse(true);
                }

                //循环商品
                tip:
                for (ProductListModel pm : aa.getProductList()) {
                    for (ProductCouponModel pcm : pm.getProductCoupons()) {
                        boolean cSelect = false;
                        for (ProductCouponModel pcm2 : productCouponModels) {
                            if (pcm.isSelect() && pcm2.getId().equals(pcm.getId()))
                            {
                                cSelect = true;
                                pcm2.setSelect(true);
                                pcm2.setCanUse(false);
                                break;
                            }
                        }
                        if (cSelect)
                            continue tip;
                    }
                }
                // Only the first area with that id gets its claims rebuilt.
                break;
            }
        }


        for (ActivityAreaList aa : activityAreaList) {
            // The second pass runs only when the area has a coupon list.
            if (aa.getActivityAreaId().equals(mm.getActivityAreaId()) && aa.getProductCouponList().size() > 0) {
                for (ProductListModel pm : aa.getProductList()) {
                    String productCouponid = "";
                    List<ProductCouponModel> productCouponModels = pm.getProductCoupons();
                    for (ProductCouponModel pcm : productCouponModels) {
                        if (pcm.isSelect() && pcm.isCanUse()) {
                            productCouponid = pcm.getId();
                            break;
                        }
                    }

                    //先重置分区的优惠券列表
                    double couponMoney = getCouponPreMoney(pm, aa);

                    // A kept pick is forced usable even if the line's price changed; the others
                    // follow the strict price rule.
                    for (ProductCouponModel pcm : productCouponModels) {
                        if (!TextUtils.isEmpty(productCouponid)) {
                            if (productCouponid.equals(pcm.getId())) {
                                pcm.setSelect(true);
                                pcm.setCanUse(true);
                            } else {
                                pcm.setSelect(false);
                                if (couponMoney > pcm.getMoney())
                                    pcm.setCanUse(true);
                                else
                                    pcm.setCanUse(false);
                            }
                        } else {
                            pcm.setSelect(false);
                            if (couponMoney > pcm.getMoney())
                                pcm.setCanUse(true);
                            else
                                pcm.setCanUse(false);
                        }
                    }
                }
            }
        }

        // Totals for every area are rebuilt from the updated picks.
        return selectProductCoupon();
    }

    /**
     * Priciest unit first by salePriceDeductMoney; used to find each line's top unit and, for
     * types 2 and 4, to order the pooled units.
     */
    private class ProductComparatorDownValues implements Comparator<ProductListModel> {
        public int compare(ProductListModel o1, ProductListModel o2) {
            // 金额大的在前
            double Bvalue = o1.getSalePriceDeductMoney();
            double lValue = o2.getSalePriceDeductMoney();
            return Bvalue < lValue ? 1 : Bvalue > lValue ? -1 : 0;
        }
    }

    /**
     * Cheapest unit first, so the first M units are the ones made free in type 1.
     */
    private class ProductComparatorValues implements Comparator<ProductListModel> {
        public int compare(ProductListModel o1, ProductListModel o2) {
            // 金额小的在前
            double Bvalue = o1.getSalePriceDeductMoney();
            double lValue = o2.getSalePriceDeductMoney();
            return Bvalue < lValue ? -1 : Bvalue > lValue ? 1 : 0;
        }
    }

    /**
     * Lowest threshold first, used by the "next tier" hints.
     */
    private class OutCouponModelComparatorValues implements Comparator<OutCouponModel> {
        public int compare(OutCouponModel o1, OutCouponModel o2) {
            // 门槛小的在前
            double Value1 = o1.getTotolMoney();
            double value2 = o2.getTotolMoney();
            return Value1 < value2 ? -1 : Value1 > value2 ? 1 : 0;
        }
    }

    /**
     * Highest threshold first, so the first tier at or below the total is the best one reached.
     */
    private class OutCouponModelComparatorValuesdown implements Comparator<OutCouponModel> {
        public int compare(OutCouponModel o1, OutCouponModel o2) {
            // 门槛大的在前
            double Value1 = o1.getTotolMoney();
            double value2 = o2.getTotolMoney();
            return Value1 < value2 ? 1 : Value1 > value2 ? -1 : 0;
        }
    }

    /**
     * Orders by devideMoney ascending, which sets the order of pass two in
     * initCouponDataByActivityarea and of the lines it returns.
     */
    private class DevodeMoneyDownComparator implements Comparator<ProductListModel> {
        public int compare(ProductListModel o1, ProductListModel o2) {
            // 分摊金额小的在前
            double Value1 = o1.getDevideMoney();
            double value2 = o2.getDevideMoney();
            return Value1 < value2 ? -1 : Value1 > value2 ? 1 : 0;
        }
    }
}
