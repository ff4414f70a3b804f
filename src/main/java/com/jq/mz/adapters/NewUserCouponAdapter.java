/*
 * Shows new-user coupons, giving each generated coupon view its data and the coupon type fixed
 * when the adapter is built.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.NewUserCouponViewHold;
import com.jq.mz.adapters.viewholder.NewUserCouponViewHold_;
import com.jq.mz.network.models.responses.NewUserCoupon;

public class NewUserCouponAdapter extends BaseRecyclerAdapter<NewUserCoupon, NewUserCouponViewHold> {
    /**
     * Set once in the constructor and passed unchanged to every row, so all rows in one adapter
     * share one coupon type.
     */
    private String couponType;
    public NewUserCouponAdapter(String couponType) {
        this.couponType = couponType;
    }

    @Override
    protected NewUserCouponViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return NewUserCouponViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(NewUserCouponViewHold convertView, NewUserCoupon data, int position) {
        convertView.bind(data,couponType);
    }

}
