/*
 * Renders one membership coupon card from a SvipCouponsBean. bind picks bg_svip_coupon_yellow or
 * bg_svip_coupon_gray from whether the coupon can be received, formats the amount through
 * Tool.formatPrice, and fills the threshold, description and receive-status texts. Views are
 * injected from adapter_svip_coupon before bind is called.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageResponse;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_svip_coupon)
public class SvipReceiveViewHold extends LinearLayout {

    @ViewById(R.id.ll_coupon)
    LinearLayout llCoupon;

    @ViewById(R.id.tv_svip_coupon_money)
    TextView tv_svip_coupon_money;

    @ViewById(R.id.tv_svip_coupon_decs_center)
    TextView tv_svip_coupon_decs_center;

    @ViewById(R.id.tv_svip_coupon_decs_bottom)
    TextView tv_svip_coupon_decs_bottom;

    @ViewById(R.id.tv_svip_coupon_get)
    TextView tv_svip_coupon_get;

    @ViewById(R.id.fl_svip_coupon_get)
    FrameLayout fl_svip_coupon_get;


    public SvipReceiveViewHold(Context context) {
        super(context);
    }

    public SvipReceiveViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each text is set when non-empty; an empty value clears the text the view already holds.
     */
    public void bind(GetPurchaseSvipPageResponse.SvipCouponsBean couponsBean) {
        // Both branches set a background, so each bind fully replaces the background from any
        // earlier bind.
        if (couponsBean.isIsCanReceive()) {
            llCoupon.setBackgroundResource(R.drawable.bg_svip_coupon_yellow);
        } else {
            llCoupon.setBackgroundResource(R.drawable.bg_svip_coupon_gray);
        }
        // The money value is passed with 2 as formatPrice's second argument, and the resulting
        // text replaces the old amount on every call.
        tv_svip_coupon_money.setText(Tool.formatPrice(couponsBean.getMoney(), 2));
        if (!TextUtils.isEmpty(couponsBean.getDescribeContent())) {
            tv_svip_coupon_decs_bottom.setText(couponsBean.getDescribeContent());
        } else {
            tv_svip_coupon_decs_bottom.setText("");
        }
        // Note the pairing: the minimum goes to the centre description view, while the describe
        // content goes to the bottom one.
        if (!TextUtils.isEmpty(couponsBean.getMinimum())) {
            tv_svip_coupon_decs_center.setText(couponsBean.getMinimum());
        } else {
            tv_svip_coupon_decs_center.setText("");
        }
        // The status label comes straight from getIsCanReceiveStr; the background choice above
        // does not affect it.
        if (!TextUtils.isEmpty(couponsBean.getIsCanReceiveStr())) {
            tv_svip_coupon_get.setText(couponsBean.getIsCanReceiveStr());
        } else {
            tv_svip_coupon_get.setText("");
        }
    }


}
