/*
 * Footer row of the coupon list with two text links. Each link opens CouponOherStatusActivity_ and
 * passes a status code in the "couponStatus" extra: "2" from the used link, "3" from the timed-out
 * link.
 */
package com.jq.mz.adapters.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.CouponOherStatusActivity_;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_coupon_bottom_viewhold)
public class CouponBottomHold extends LinearLayout {

    @ViewById(R.id.tv_coupon_look_used)
    TextView tvCouponLookUsed;

    @ViewById(R.id.tv_coupon_look_timeout)
    TextView tvCouponLookTimeout;


    public CouponBottomHold(Context context) {
        super(context);
    }

    public CouponBottomHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call sets both click listeners again, replacing the old ones, so rebinding a recycled
     * row does not stack handlers. The null check on tvCouponLookUsed alone decides whether either
     * listener is attached, so nothing happens before the views are bound.
     */
    public void bind(Activity activity, String type) {

        if (tvCouponLookUsed != null) {
            tvCouponLookUsed.setOnClickListener(v -> {

                Intent intent = new Intent(activity, CouponOherStatusActivity_.class);
                // The receiving activity reads this string extra; the code is a string, not an
                // int.
                intent.putExtra("couponStatus", "2");
                activity.startActivity(intent);
            });

            tvCouponLookTimeout.setOnClickListener(v -> {

                Intent intent = new Intent(activity, CouponOherStatusActivity_.class);
                intent.putExtra("couponStatus", "3");
                activity.startActivity(intent);
            });
        }

    }

}
