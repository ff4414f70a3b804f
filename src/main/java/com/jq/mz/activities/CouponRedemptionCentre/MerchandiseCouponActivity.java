/*
 * Shows the merchandise coupon parent fragment in the container of activity_nomal.
 */
package com.jq.mz.activities.CouponRedemptionCentre;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.CouponRedemptionCentre.MerchandiseCouponParentFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Merchandise coupons.
 */
@EActivity(R.layout.activity_nomal)
public class MerchandiseCouponActivity extends BaseActivity {

    @AfterViews
    void afterView() {
        // After recreation the fragment manager restores the old fragment into the container, so a
        // new one is added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showActivityFragment(MerchandiseCouponParentFragment_.builder().build());
        }
    }
}
