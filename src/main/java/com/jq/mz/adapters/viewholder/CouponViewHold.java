/*
 * Shows one coupon row. The TextView fields start out null and are filled from the adapter_coupon
 * layout by the underscore subclass, so bind only works on an instance made by
 * CouponViewHold_.build or inflated from XML. bind then writes a CouponSingleResponse into those
 * views.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.CouponSingleResponse;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_coupon)
public class CouponViewHold extends LinearLayout {

    @ViewById(R.id.couponMoney)
    TextView couponMoney;

    @ViewById(R.id.couponMoneyCount)
    TextView couponMoneyCount;

    @ViewById(R.id.manTitle)
    TextView manTitle;

    @ViewById(R.id.subtitle)
    TextView subTitle;

    @ViewById(R.id.getCouponButton)
    TextView getCouponButton;

    public CouponViewHold(Context context) {
        super(context);

    }

    public CouponViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The money value goes into the text as it is. The minimum is wrapped in fixed text, so a
     * minimum of 100 shows "满100可用". The sub-title is the same constant for every coupon.
     */
    public void bind(CouponSingleResponse bean) {
        couponMoney.setText("¥");
        couponMoneyCount.setText(bean.getMoney());
        manTitle.setText("满"+bean.getMinimum()+"可用");
        subTitle.setText("仅本场次可用");

        // Only getIsReceive() decides the button's look. False gives the grey background and one
        // fixed label, and true gives the red background and the other label.
        if(!bean.getIsReceive()){
            getCouponButton.setBackgroundResource(R.drawable.shape_cicle_grey_bg_radio4);
            getCouponButton.setText("已经领取");
        }else {
            getCouponButton.setBackgroundResource(R.drawable.shape_cicle_red_bg_radio4);
            getCouponButton.setText("立即领取");
        }

    }
}
