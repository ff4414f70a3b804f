/*
 * Opens the coupon screen when a web page asks for it. The value argument is ignored. The Activity
 * from either initProduct overload serves as both the Intent context and the launcher.
 */
package com.jq.mz.manager.interactive;

import android.app.Activity;
import android.content.Intent;

import com.jq.mz.activities.CouponActivity_;
import com.jq.mz.interfaces.WebListener;
import com.jq.mz.manager.interactive.base.InteractiveProduct;

public class ToCouponProduct implements InteractiveProduct {

    private Activity activity;
    private WebListener webListener;

    @Override
    public void initProduct(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initProduct(Activity activity, WebListener webListener) {
        this.activity = activity;
        this.webListener = webListener;
    }

    @Override
    public void startProduct(String value) {
        Intent intent = new Intent(activity, CouponActivity_.class);
        activity.startActivity(intent);
    }

    /**
     * Left empty, so this product never closes its host Activity.
     */
    @Override
    public void finishActivity() {

    }
}
