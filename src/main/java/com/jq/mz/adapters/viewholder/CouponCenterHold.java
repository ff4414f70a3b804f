/*
 * Plain LinearLayout that shows the adapter_coupon_center_viewhold layout. It has no fields and no
 * binding, so its subclass only has to inflate it.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.adapter_coupon_center_viewhold)
public class CouponCenterHold extends LinearLayout {

    public CouponCenterHold(Context context) {
        super(context);
    }

    public CouponCenterHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
