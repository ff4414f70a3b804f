/*
 * Accepts a web page request that carries coupon-rain settlement JSON. startProduct parses the
 * value into a CouponRainSettleResponse only when a listener was set through the two-argument
 * initProduct. finishActivity does nothing.
 */
package com.jq.mz.manager.interactive;

import android.app.Activity;
import android.text.TextUtils;

import com.jq.mz.interfaces.WebListener;
import com.jq.mz.manager.interactive.base.InteractiveProduct;
import com.jq.mz.models.CouponRainSettleResponse;
import com.jq.mz.utils.Tool;

public class RedRainShareProduct implements InteractiveProduct {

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
        // Both checks must pass before any parsing happens, so an empty or null value is ignored
        // quietly.
        if (webListener != null) {
            if (!TextUtils.isEmpty(value)) {
                CouponRainSettleResponse response = Tool.parseJsonWithGson(value, CouponRainSettleResponse.class);
            }
        }
    }

    @Override
    public void finishActivity() {

    }
}
