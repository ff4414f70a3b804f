/*
 * A shopping-cart footer row that summarises platform coupons: how many are usable, capped at
 * "99+", and either the discount amount or a status message. Its TextViews are assigned by the
 * generated subclass once the layout is inflated, so bind must only be called on an instance built
 * through that subclass.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.MYPlatformCouponsList;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shopcart_bottom)
public class ShopcartBottomCouponView extends LinearLayout {


    /**
     * Field names differ from the layout ids they are bound to; the generated subclass looks each
     * one up by the id in its annotation.
     */
    @ViewById(R.id.textView16)
    TextView tv_coupon_canusercount;

    @ViewById(R.id.tv_couponmoney)
    TextView tv_couponmoney;

    @ViewById(R.id.textView44)
    TextView tv_coupon_type;

    public ShopcartBottomCouponView(Context context) {
        super(context);
    }

    public ShopcartBottomCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

/**
 * 优惠券状态备注分两种情况
 * 一、货品没选完
 * 二、货品都选好了
 * 再分别识别可用和不可用
 */
    public void bind(MYPlatformCouponsList data) {

        // Both texts are built first with defaults and may be replaced by the zero-coupon branches
        // below before being set on the views.
        String canCouponCountText = "可用" + data.getCanCuseCoupon() + "张";
        // Counts above 99 show as "99+", so 150 usable coupons displays "可用99+张".
        if (data.getCanCuseCoupon() > 99) {
            canCouponCountText = "可用99+张";
        }
        // The amount is formatted to two decimal places before the "优惠…元" wrapper is added.
        String couponMoneyText = "优惠" + Tool.formatPrice(data.getCouponMoney(), 2) + "元";
        // With no usable coupons, the amount text becomes a status message and the count may be
        // hidden; INVISIBLE keeps its layout space so the row does not shift.
        if (data.getCanCuseCoupon() == 0) {
            if (data.getSelectProductQuility()==0) {
                //选品全
                if(data.getUnUserCouponQuility()>0){
                    couponMoneyText = "无可用平台券";
                    tv_coupon_canusercount.setVisibility(View.INVISIBLE);

                }else{
                    couponMoneyText = "未选择优惠券";
                    tv_coupon_canusercount.setVisibility(View.VISIBLE);
                }
            } else {
                // Selection is not complete, so the row says no platform coupon applies, whatever
                // the unusable count.
                couponMoneyText = "无可用平台券";
                tv_coupon_canusercount.setVisibility(View.INVISIBLE);
            }
        } else {
            tv_coupon_canusercount.setVisibility(View.VISIBLE);
        }
        tv_coupon_type.setText("平台券");

        tv_coupon_canusercount.setText(canCouponCountText);
        tv_couponmoney.setText(couponMoneyText);

    }


}
