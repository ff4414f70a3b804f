/*
 * Fills a row of two coupon cards and wires a tap handler on each, from one of two data sources.
 * The first bind reads a CouponModel whose entries carry money, minimum spend and a
 * member-has-coupon type, and hands a tapped coupon to a TrailerListener. The second bind reads a
 * PreferentialCouponList of CouponSimpleView entries with denomination, use description and
 * status, and reports the coupon, row position and slot index to a
 * PreferentialDialogClickListener. Both binds write into the same @ViewById fields, which must be
 * assigned before either bind runs. Each bind replaces both click listeners, so the latest bind
 * decides what a tap does.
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

@EViewGroup(R.layout.adapter_trailer_parentsecond)
public class TrailerCouponSecondVH extends LinearLayout {


    @ViewById(R.id.textView84)
    TextView txtSecond1CouponMoney;
    @ViewById(R.id.textView85)
    TextView txtSecond1CouponLimit;
    @ViewById(R.id.textView86)
    TextView txtSecond1CouponGet;
    /**
     * The right card's get label is textView87 and its limit text is textView90, so the ids do not
     * run in slot order; match them by field, not by number.
     */
    @ViewById(R.id.textView88)
    TextView txtSecond2CouponMoney;
    @ViewById(R.id.textView87)
    TextView txtSecond2CouponGet;
    @ViewById(R.id.textView90)
    TextView txtSecond2CouponLimit;
    @ViewById(R.id.relaFirst)
    RelativeLayout relaFirst;
    @ViewById(R.id.relaSecond)
    RelativeLayout relaSecond;
    /**
     * The two tap targets; each bind registers a fresh listener on both.
     */
    @ViewById(R.id.lineTwoFirst)
    LinearLayout linearLayoutFirst;
    @ViewById(R.id.lineSecond)
    LinearLayout linearLayoutSecond;
    /**
     * Card backgrounds, switched between the red and grey drawables by each bind.
     */
    @ViewById(R.id.relaFirstBg)
    RelativeLayout relaFirstBg;
    @ViewById(R.id.relaSecondBg)
    RelativeLayout relaSecondBg;
    /**
     * Set by the first bind and read when a card is tapped; the second bind leaves it unchanged.
     */
    private TrailerListener mTrailerListener;

    public TrailerCouponSecondVH(Context context) {
        super(context);
    }

    public TrailerCouponSecondVH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }



    /**
     * Shows entry 0 of the coupon list in the left card and entry 1 in the right. The list must
     * hold at least two entries, or get throws IndexOutOfBoundsException after the left card is
     * already filled; position is not used here.
     */
    public void bind(CouponModel model,int position,TrailerListener trailerListener) {
        mTrailerListener=trailerListener;
        final CouponActivityModel couponModel = model.getCouponList().get(0);
        // For money 10 and minimum 100, the money line is "¥" plus the formatted 10 and the limit
        // line is "满" plus the formatted 100 plus "可用".
        txtSecond1CouponMoney.setText("¥"+Tool.formatPrice(couponModel.getMoney(),2));
        txtSecond1CouponLimit.setText("满"+Tool.formatPrice(couponModel.getMinimum(),2)+"可用");
        // Type "0" gives the get-now label in the primary colour on red, "1" the already-got label
        // in grey on red, and any other value the none label in grey on a grey card; a null type
        // throws NullPointerException here.
        if(couponModel.getMemberIsHasCouponType().equals("0")){
            txtSecond1CouponGet.setText(R.string.nowgetcommon);
            txtSecond1CouponGet.setTextColor(getResources().getColor(R.color.colorPrimary));
            relaFirstBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else if(couponModel.getMemberIsHasCouponType().equals("1")){
            txtSecond1CouponGet.setText(R.string.hasgetcommon);
            txtSecond1CouponGet.setTextColor(getResources().getColor(R.color.color_999999));
            relaFirstBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else{
            txtSecond1CouponGet.setText(R.string.coupon_none);
            txtSecond1CouponGet.setTextColor(getResources().getColor(R.color.color_999999));
            relaFirstBg.setBackground(getResources().getDrawable(R.drawable.bg_grey_coupon));
        }
        // Same three-way mapping as the left card, applied to entry 1 and the right-hand views.
        final CouponActivityModel couponModel2 = model.getCouponList().get(1);
        txtSecond2CouponMoney.setText("¥"+Tool.formatPrice(couponModel2.getMoney(),2));
        txtSecond2CouponLimit.setText("满"+Tool.formatPrice(couponModel2.getMinimum(),2)+"可用");
        if(couponModel2.getMemberIsHasCouponType().equals("0")){
            txtSecond2CouponGet.setText(R.string.nowgetcommon);
            txtSecond2CouponGet.setTextColor(getResources().getColor(R.color.colorPrimary));
            relaSecondBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else if(couponModel2.getMemberIsHasCouponType().equals("1")){
            txtSecond2CouponGet.setText(R.string.hasgetcommon);
            txtSecond2CouponGet.setTextColor(getResources().getColor(R.color.color_999999));
            relaSecondBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else {
            txtSecond2CouponGet.setText(R.string.coupon_none);
            txtSecond2CouponGet.setTextColor(getResources().getColor(R.color.color_999999));
            relaSecondBg.setBackground(getResources().getDrawable(R.drawable.bg_grey_coupon));
        }




        // The listener captures couponModel, so a recycled row tapped after a rebind reports the
        // newly bound entry, not an older one.
        linearLayoutFirst.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarding is decided by canGetCoupon alone; the type string that chose the
                // label is not checked again here.
                if(couponModel.canGetCoupon()) {
                    mTrailerListener.setCouponClickListener(couponModel);
                }
            }
        });

        linearLayoutSecond.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(couponModel2.canGetCoupon()) {
                    mTrailerListener.setCouponClickListener(couponModel2);
                }
            }
        });
    }


    /**
     * Set by the second bind and checked for null on each tap, so a null listener makes taps do
     * nothing.
     */
    PreferentialDialogClickListener adapterClickListener;
    /**
     * Shows entries 0 and 1 of the preferential list; the list must hold at least two entries. The
     * row position is captured by the click listeners and passed back with the slot index.
     */
    public void bind(PreferentialDialogModel.PreferentialCouponList couponModel, final int position, PreferentialDialogClickListener trailerListener) {

        adapterClickListener = trailerListener;
        final CouponSimpleView coupon = couponModel.getPreferentialCouponList().get(0);
        txtSecond1CouponMoney.setText("¥"+ Tool.formatPrice(coupon.getDenomination(), 2));
        // The limit line is the use description as given, with none of the wording the first bind
        // builds around the minimum.
        txtSecond1CouponLimit.setText(coupon.getUseDesc());
        // Status "1" maps to the get-now look, "2" to already-got on red, and anything else to the
        // grey none card; a null status throws NullPointerException.
        if(coupon.getStatus().equals("1")){
            txtSecond1CouponGet.setText(R.string.nowgetcommon);
            txtSecond1CouponGet.setTextColor(getResources().getColor(R.color.colorPrimary));
            relaFirstBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else if(coupon.getStatus().equals("2")){
            txtSecond1CouponGet.setText(R.string.hasgetcommon);
            txtSecond1CouponGet.setTextColor(getResources().getColor(R.color.color_999999));
            relaFirstBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else{
            txtSecond1CouponGet.setText(R.string.coupon_none);
            txtSecond1CouponGet.setTextColor(getResources().getColor(R.color.color_999999));
            relaFirstBg.setBackground(getResources().getDrawable(R.drawable.bg_grey_coupon));
        }

        final CouponSimpleView couponModel2 = couponModel.getPreferentialCouponList().get(1);
        txtSecond2CouponMoney.setText("¥"+Tool.formatPrice(couponModel2.getDenomination(),2));
        txtSecond2CouponLimit.setText(couponModel2.getUseDesc());
        if(couponModel2.getStatus().equals("1")){
            txtSecond2CouponGet.setText(R.string.nowgetcommon);
            txtSecond2CouponGet.setTextColor(getResources().getColor(R.color.colorPrimary));
            relaSecondBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else if(couponModel2.getStatus().equals("2")){
            txtSecond2CouponGet.setText(R.string.hasgetcommon);
            txtSecond2CouponGet.setTextColor(getResources().getColor(R.color.color_999999));
            relaSecondBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else{
            txtSecond2CouponGet.setText(R.string.coupon_none);
            txtSecond2CouponGet.setTextColor(getResources().getColor(R.color.color_999999));
            relaSecondBg.setBackground(getResources().getDrawable(R.drawable.bg_grey_coupon));
        }

        linearLayoutFirst.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status "1", the get-now state, is forwarded; a tap on a status "2" card
                // returns here.
                if(!coupon.getStatus().equals("1"))
                    return;
                // Slot 0 tells the listener the left card was tapped, alongside the row position
                // captured from bind.
                if(adapterClickListener != null)
                    adapterClickListener.setCouponClickListener(coupon,position,0);
            }
        });

        linearLayoutSecond.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!couponModel2.getStatus().equals("1"))
                    return;
                // Slot index 1 marks the right card.
                if(adapterClickListener != null)
                    adapterClickListener.setCouponClickListener(couponModel2,position,1);
            }
        });
    }
}
