/*
 * Lists new-user coupons in rows built by HomeCustomCouponViewHold_.build. One coupon type string,
 * fixed when the adapter is constructed, is handed to every row's bind together with its coupon.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.HomeCustomCouponViewHold;
import com.jq.mz.adapters.viewholder.HomeCustomCouponViewHold_;
import com.jq.mz.network.models.responses.NewUserCoupon;

public class HomeCustomDIalogCouponAdapter extends BaseRecyclerAdapter<NewUserCoupon, HomeCustomCouponViewHold> {
    /**
     * Set once in the constructor and never changed, so showing another coupon type needs a new
     * adapter instance.
     */
    private String couponType;
    public HomeCustomDIalogCouponAdapter(String couponType) {
        this.couponType = couponType;
    }

    @Override
    protected HomeCustomCouponViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return HomeCustomCouponViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(HomeCustomCouponViewHold view, NewUserCoupon entity, int position) {
        view.bind(entity,couponType);
    }
}
