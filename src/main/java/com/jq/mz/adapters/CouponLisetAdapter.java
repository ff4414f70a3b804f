/*
 * Binds CouponSingleResponse items to CouponViewHold rows through BaseRecyclerAdapter and passes
 * claim-button taps on receivable coupons to a GetIdListener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.CouponViewHold;
import com.jq.mz.adapters.viewholder.CouponViewHold_;
import com.jq.mz.interfaces.GetIdListener;
import com.jq.mz.network.models.responses.CouponSingleResponse;

public class CouponLisetAdapter extends BaseRecyclerAdapter<CouponSingleResponse, CouponViewHold> {
     /**
      * Called without a null check whenever a receivable coupon's button is tapped.
      */
     GetIdListener getIdListener;
    public CouponLisetAdapter(GetIdListener getIdListener) {
        this.getIdListener = getIdListener;
    }

    @Override
    protected CouponViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return CouponViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(CouponViewHold hold, final CouponSingleResponse couponRes, final int position) {
        // The click listener is set again on every bind, so a recycled row reports its current
        // coupon. Taps do nothing unless getIsReceive() is true.
        hold.findViewById(R.id.getCouponButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponRes.getIsReceive()) {
                    getIdListener.getId(couponRes);
                }
            }
        });
        hold.bind(couponRes);
    }
}
