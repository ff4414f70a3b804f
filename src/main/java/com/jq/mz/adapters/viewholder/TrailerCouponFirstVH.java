/*
 * Single-coupon card with two bind paths: one for a CouponModel from the trailer list and one for
 * a coupon list from the preferential dialog. Each path takes only the first coupon, shows its
 * amount and minimum-spend text, and styles the claim button and card background from a status
 * code. It also wires the button to a listener that fires only while the coupon passes that path's
 * check.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.PreferentialDialogClickListener;
import com.jq.mz.interfaces.TrailerListener;
import com.jq.mz.models.CouponActivityModel;
import com.jq.mz.models.CouponModel;
import com.jq.mz.models.PreferentialDialogModel;
import com.jq.mz.network.models.responses.CouponSimpleView;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_trailer_parentthrid)
public class TrailerCouponFirstVH extends LinearLayout {

    @ViewById(R.id.textView91)
    TextView txtSingleCouponMoney;

    @ViewById(R.id.textView93)
    TextView txtSingleCouponMin;

    @ViewById(R.id.textView95)
    TextView txtSingleGetcoupon;

    @ViewById(R.id.relaCoupon)
    RelativeLayout relaCoupon;

    /**
     * Set on each bind through the CouponModel overload and read again when the button is clicked,
     * so a recycled view reports to the listener from its latest bind.
     */
    private TrailerListener mTrailerListener;
    PreferentialDialogClickListener adapterClickListener;

    public TrailerCouponFirstVH(Context context) {
        super(context);
    }

    public TrailerCouponFirstVH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(CouponModel parent, int pisition, TrailerListener mTrailerListener) {
        this.mTrailerListener = mTrailerListener;
        // Only the first coupon is shown; an empty list fails here with IndexOutOfBoundsException.
        CouponActivityModel model = parent.getCouponList().get(0);
        txtSingleCouponMoney.setText("¥" + Tool.formatPrice(model.getMoney(), 2));
        txtSingleCouponMin.setText("满" + Tool.formatPrice(model.getMinimum(), 2) + "可用");
        // Code 0 gives the red nowgetcommon style, 1 the grey outlined hasgetcommon style on a red
        // card, and 2 the grey coupon_none style on a grey card. Any other code leaves the styling
        // from a previous bind unchanged, and a null code throws NullPointerException here.
        if (model.getMemberIsHasCouponType().equals("0")) {
            txtSingleGetcoupon.setText(R.string.nowgetcommon);
            txtSingleGetcoupon.setTextColor(getResources().getColor(R.color.white));
            txtSingleGetcoupon.setBackgroundResource(R.drawable.shape_radio_red);
            relaCoupon.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        } else if (model.getMemberIsHasCouponType().equals("1")) {
            txtSingleGetcoupon.setText(R.string.hasgetcommon);
            txtSingleGetcoupon.setTextColor(getResources().getColor(R.color.color_999999));
            txtSingleGetcoupon.setBackgroundResource(R.drawable.shape_radio_line_grey);
            relaCoupon.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        } else if (model.getMemberIsHasCouponType().equals("2")) {
            txtSingleGetcoupon.setText(R.string.coupon_none);
            txtSingleGetcoupon.setTextColor(getResources().getColor(R.color.white));
            txtSingleGetcoupon.setBackgroundResource(R.drawable.shape_radio_grey);
            relaCoupon.setBackground(getResources().getDrawable(R.drawable.bg_grey_coupon));
        }
        //前往领取
        txtSingleGetcoupon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are passed on only while model.canGetCoupon() is true; otherwise the tap
                // is dropped.
                if(model.canGetCoupon()) {
                    TrailerCouponFirstVH.this.mTrailerListener.setCouponClickListener(model);
                }
            }
        });
    }

    public void bind(PreferentialDialogModel.PreferentialCouponList couponsModel, final int positon,
                     PreferentialDialogClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
        // Follows the same first-coupon rule as the other bind, but the minimum-spend line comes
        // ready-made from getUseDesc instead of being built from a number.
        final CouponSimpleView model = couponsModel.getPreferentialCouponList().get(0);
        txtSingleCouponMoney.setText("¥" + Tool.formatPrice(model.getDenomination(), 2));
        txtSingleCouponMin.setText(model.getUseDesc());
        // Status codes are shifted by one from the other overload: 1 uses the red nowgetcommon
        // style, 2 the grey outlined hasgetcommon style, and 3 the coupon_none grey card. Other
        // values keep the previous styling.
        if (model.getStatus().equals("1")) {
            txtSingleGetcoupon.setText(R.string.nowgetcommon);
            txtSingleGetcoupon.setTextColor(getResources().getColor(R.color.white));
            txtSingleGetcoupon.setBackgroundResource(R.drawable.shape_radio_red);
            relaCoupon.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        } else if (model.getStatus().equals("2")) {
            txtSingleGetcoupon.setText(R.string.hasgetcommon);
            txtSingleGetcoupon.setTextColor(getResources().getColor(R.color.color_999999));
            txtSingleGetcoupon.setBackgroundResource(R.drawable.shape_radio_line_grey);
            relaCoupon.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        } else if (model.getStatus().equals("3")) {
            txtSingleGetcoupon.setText(R.string.coupon_none);
            txtSingleGetcoupon.setTextColor(getResources().getColor(R.color.white));
            txtSingleGetcoupon.setBackgroundResource(R.drawable.shape_radio_grey);
            relaCoupon.setBackground(getResources().getDrawable(R.drawable.bg_grey_coupon));
        }
        //前往领取
        txtSingleGetcoupon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 1 forwards the click, passing the bind position and 0. The listener
                // was captured as the bind parameter and may be null, in which case nothing
                // happens.
                if (model.getStatus().equals("1")) {
                    if (adapterClickListener != null) {
                        adapterClickListener.setCouponClickListener(model, positon, 0);
                    }
                }
            }
        });
    }
}
