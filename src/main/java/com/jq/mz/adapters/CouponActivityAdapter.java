/*
 * Mixes two row kinds in one list: String items become ShopcartStringViewHold text rows, and all
 * other items are bound as PlatformCouponsList coupon rows. Tapping a coupon whose isCanUser is
 * true reports it to the CouponSelectShopcarListener. Taps on text rows and on unusable coupons do
 * nothing.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.CouponActivityViewHold;
import com.jq.mz.adapters.viewholder.CouponActivityViewHold_;
import com.jq.mz.adapters.viewholder.ShopcartStringViewHold;
import com.jq.mz.adapters.viewholder.ShopcartStringViewHold_;
import com.jq.mz.interfaces.CouponSelectShopcarListener;
import com.jq.mz.models.PlatformCouponsList;

public class CouponActivityAdapter extends BaseRecyclerAdapter<Object, View> {
    CouponSelectShopcarListener couponSelectShopcarListener;

    public CouponActivityAdapter(CouponSelectShopcarListener couponSelectShopcarListener) {
        this.couponSelectShopcarListener = couponSelectShopcarListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (get(position) instanceof String) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return ShopcartStringViewHold_.build(parent.getContext());
        } else {
            return CouponActivityViewHold_.build(parent.getContext());
        }
    }

    @Override
    protected void onBindView(View view, Object object, int position) {
        // The casts rely on getItemViewType having picked the view from the same item, so every
        // non-String item must be a PlatformCouponsList.
        if (object instanceof String) {
            ((ShopcartStringViewHold) view).bind((String) object, position);
        } else {
            ((CouponActivityViewHold) view).bind((PlatformCouponsList) object);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs at tap time, so the coupon's usable state is read when it is
                // tapped, not when it was bound.
                if (object instanceof PlatformCouponsList) {
                    if (((PlatformCouponsList) object).isCanUser()) {
                        couponSelectShopcarListener.getPlatCoupon((PlatformCouponsList) object);
                    }
                }
            }
        });

    }
}
