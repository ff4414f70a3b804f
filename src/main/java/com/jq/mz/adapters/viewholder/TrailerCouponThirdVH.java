/*
 * Fills a row of three coupon cards and wires a tap handler on each, from one of two data sources.
 * The first bind takes the first three entries of a CouponModel's list, shows money and minimum
 * spend, and forwards a tapped coupon to a TrailerListener when canGetCoupon allows. The second
 * bind takes the first three CouponSimpleView entries of a PreferentialCouponList, shows
 * denomination and use description, and forwards only status "1" coupons with row position and
 * slot index to a PreferentialDialogClickListener. The @ViewById fields must be assigned before
 * any bind call, and each bind replaces all three click listeners.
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

@EViewGroup(R.layout.adapter_trailer_parentfirst)
public class TrailerCouponThirdVH extends LinearLayout {
    /**
     * Kept from the latest first-style bind and called by its tap handlers with no null check, so
     * it must be non-null before a tap.
     */
    private TrailerListener mTrailerListener;
    /**
     * Kept from the latest preferential bind; its tap handlers check it for null and do nothing
     * when it is.
     */
    PreferentialDialogClickListener adapterClickListener;
    /**
     * Price, limit and get label for slot 0; slots 1 and 2 follow with ids 69 to 71 and 73 to 75.
     */
    @ViewById(R.id.textView63)
    TextView txtPriceFirst;
    @ViewById(R.id.textView64)
    TextView txtContextFirst;
    @ViewById(R.id.textView67)
    TextView btnGetconponFirst;
    @ViewById(R.id.textView69)
    TextView txtPriceSecond;
    @ViewById(R.id.textView70)
    TextView txtContextSecond;
    @ViewById(R.id.textView71)
    TextView btnGetconponSecond;
    @ViewById(R.id.textView73)
    TextView txtPriceThird;
    @ViewById(R.id.textView74)
    TextView txtContextThird;
    @ViewById(R.id.textView75)
    TextView btnGetconponThird;

    @ViewById(R.id.relaFirst)
    RelativeLayout relaFirst;
    @ViewById(R.id.relaSecond)
    RelativeLayout relaSecond;
    @ViewById(R.id.relaThrid)
    RelativeLayout relaThrid;

    /**
     * Tap targets for the three slots; each bind sets a new listener on all three.
     */
    @ViewById(R.id.lineFirst)
    LinearLayout lineFirst;
    @ViewById(R.id.lineSecond)
    LinearLayout lineSecond;
    @ViewById(R.id.lineThird)
    LinearLayout lineThird;

    /**
     * Per-slot card backgrounds, red or grey depending on the coupon's state.
     */
    @ViewById(R.id.relaFirstBg)
    RelativeLayout relaFirstBg;
    @ViewById(R.id.relaSecondBg)
    RelativeLayout relaSecondBg;
    @ViewById(R.id.relaThirdBg)
    RelativeLayout relaThirdBg;

    public TrailerCouponThirdVH(Context context) {
        super(context);
    }

    public TrailerCouponThirdVH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }



    /**
     * Requires at least three coupon entries; get(2) throws IndexOutOfBoundsException on a shorter
     * list after slots 0 and 1 are already updated. position is not used.
     */
    public void bind(CouponModel model,int position,TrailerListener trailerListener) {
        mTrailerListener=trailerListener;
        final CouponActivityModel couponModel = model.getCouponList().get(0);
        // With money 5 and minimum 50, slot 0 shows "¥" plus the formatted 5 and "满" plus the
        // formatted 50 plus "可用".
        txtPriceFirst.setText("¥"+Tool.formatPrice(couponModel.getMoney(),2));
        txtContextFirst.setText("满"+Tool.formatPrice(couponModel.getMinimum(),2)+"可用");
        // Type "0" gives the get-now label in the primary colour, "1" the already-got label in
        // grey, both on red; any other value greys the whole card; a null type throws
        // NullPointerException.
        if(couponModel.getMemberIsHasCouponType().equals("0")){
            btnGetconponFirst.setText(R.string.nowgetcommon);
            btnGetconponFirst.setTextColor(getResources().getColor(R.color.colorPrimary));
            relaFirstBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else if(couponModel.getMemberIsHasCouponType().equals("1")){
            btnGetconponFirst.setText(R.string.hasgetcommon);
            btnGetconponFirst.setTextColor(getResources().getColor(R.color.color_999999));
            relaFirstBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else{
            btnGetconponFirst.setText(R.string.coupon_none);
            btnGetconponFirst.setTextColor(getResources().getColor(R.color.color_999999));
            relaFirstBg.setBackground(getResources().getDrawable(R.drawable.bg_grey_coupon));
        }
        final CouponActivityModel couponModel2 = model.getCouponList().get(1);
        txtPriceSecond.setText("¥"+Tool.formatPrice(couponModel2.getMoney(),2));
        txtContextSecond.setText("满"+Tool.formatPrice(couponModel2.getMinimum(),2)+"可用");
        if(couponModel2.getMemberIsHasCouponType().equals("0")){
            btnGetconponSecond.setText(R.string.nowgetcommon);
            btnGetconponSecond.setTextColor(getResources().getColor(R.color.colorPrimary));
            relaSecondBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else if(couponModel2.getMemberIsHasCouponType().equals("1")){
            btnGetconponSecond.setText(R.string.hasgetcommon);
            btnGetconponSecond.setTextColor(getResources().getColor(R.color.color_999999));
            relaSecondBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else{
            btnGetconponSecond.setText(R.string.coupon_none);
            btnGetconponSecond.setTextColor(getResources().getColor(R.color.color_999999));
            relaSecondBg.setBackground(getResources().getDrawable(R.drawable.bg_grey_coupon));
        }
        // Slot 2 repeats the slot 0 mapping with the third entry and its own views.
        final CouponActivityModel couponModel3 = model.getCouponList().get(2);
        txtPriceThird.setText("¥"+Tool.formatPrice(couponModel3.getMoney(),2));
        txtContextThird.setText("满"+Tool.formatPrice(couponModel3.getMinimum(),2)+"可用");
        if(couponModel3.getMemberIsHasCouponType().equals("0")){
            btnGetconponThird.setText(R.string.nowgetcommon);
            btnGetconponThird.setTextColor(getResources().getColor(R.color.colorPrimary));
            relaThirdBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else if(couponModel3.getMemberIsHasCouponType().equals("1")){
            btnGetconponThird.setText(R.string.hasgetcommon);
            btnGetconponThird.setTextColor(getResources().getColor(R.color.color_999999));
            relaThirdBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else{
            btnGetconponThird.setText(R.string.coupon_none);
            btnGetconponThird.setTextColor(getResources().getColor(R.color.color_999999));
            relaThirdBg.setBackground(getResources().getDrawable(R.drawable.bg_grey_coupon));
        }


        // Each listener captures its own final entry, so a tap reports the coupon bound most
        // recently, even on a recycled row.
        lineFirst.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // canGetCoupon alone gates the tap; the type string that picked the label is not
                // consulted here.
                if(couponModel.canGetCoupon()){
                    mTrailerListener.setCouponClickListener(couponModel);
                }
            }
        });

        lineSecond.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(couponModel2.canGetCoupon()) {
                    mTrailerListener.setCouponClickListener(couponModel2);
                }
            }
        });

        lineThird.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(couponModel3.canGetCoupon()) {
                    mTrailerListener.setCouponClickListener(couponModel3);
                }
            }
        });
    }
    /**
     * Requires at least three list entries, read as slots 0, 1 and 2; a shorter list throws
     * IndexOutOfBoundsException partway through. position is held by the tap handlers and passed
     * back unchanged.
     */
    public void bind(PreferentialDialogModel.PreferentialCouponList couponModel, final int position,PreferentialDialogClickListener trailerListener) {
        adapterClickListener = trailerListener;
        final CouponSimpleView couponModel1 = couponModel.getPreferentialCouponList().get(0);
        txtPriceFirst.setText("¥"+ Tool.formatPrice(couponModel1.getDenomination(),2));
        // The use description is shown as given, without the minimum-spend wording the first bind
        // builds.
        txtContextFirst.setText(couponModel1.getUseDesc());
        // Status "1" is get-now on red, "2" is already-got on red, and every other value gives the
        // grey none card; a null status throws NullPointerException.
        if(couponModel1.getStatus().equals("1")){
            btnGetconponFirst.setText(R.string.nowgetcommon);
            btnGetconponFirst.setTextColor(getResources().getColor(R.color.colorPrimary));
            relaFirstBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else if(couponModel1.getStatus().equals("2")){
            btnGetconponFirst.setText(R.string.hasgetcommon);
            btnGetconponFirst.setTextColor(getResources().getColor(R.color.color_999999));
            relaFirstBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else{
            btnGetconponFirst.setText(R.string.coupon_none);
            btnGetconponFirst.setTextColor(getResources().getColor(R.color.color_999999));
            relaFirstBg.setBackground(getResources().getDrawable(R.drawable.bg_grey_coupon));
        }

        final CouponSimpleView couponModel2 = couponModel.getPreferentialCouponList().get(1);
        txtPriceSecond.setText("¥"+Tool.formatPrice(couponModel2.getDenomination(),2));
        txtContextSecond.setText(couponModel2.getUseDesc());
        if(couponModel2.getStatus().equals("1")){
            btnGetconponSecond.setText(R.string.nowgetcommon);
            btnGetconponSecond.setTextColor(getResources().getColor(R.color.colorPrimary));
            relaSecondBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else if(couponModel2.getStatus().equals("2")){
            btnGetconponSecond.setText(R.string.hasgetcommon);
            btnGetconponSecond.setTextColor(getResources().getColor(R.color.color_999999));
            relaSecondBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else{
            btnGetconponSecond.setText(R.string.coupon_none);
            btnGetconponSecond.setTextColor(getResources().getColor(R.color.color_999999));
            relaSecondBg.setBackground(getResources().getDrawable(R.drawable.bg_grey_coupon));
        }

        // Slot 2 uses the third entry with the same status mapping.
        final CouponSimpleView couponModel3 = couponModel.getPreferentialCouponList().get(2);
        txtPriceThird.setText("¥"+Tool.formatPrice(couponModel3.getDenomination(),2));
        txtContextThird.setText(couponModel3.getUseDesc());
        if(couponModel3.getStatus().equals("1")){
            btnGetconponThird.setText(R.string.nowgetcommon);
            btnGetconponThird.setTextColor(getResources().getColor(R.color.colorPrimary));
            relaThirdBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else if(couponModel3.getStatus().equals("2")){
            btnGetconponThird.setText(R.string.hasgetcommon);
            btnGetconponThird.setTextColor(getResources().getColor(R.color.color_999999));
            relaThirdBg.setBackground(getResources().getDrawable(R.drawable.bg_red_coupon));
        }else{
            btnGetconponThird.setText(R.string.coupon_none);
            btnGetconponThird.setTextColor(getResources().getColor(R.color.color_999999));
            relaThirdBg.setBackground(getResources().getDrawable(R.drawable.bg_grey_coupon));
        }


        lineFirst.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on any status other than "1" are ignored; a status "2" card returns here
                // without calling the listener.
                if(!couponModel1.getStatus().equals("1"))
                    return;
                // Slot index 0 tells the listener which card in the row was tapped, together with
                // the row position.
                if(adapterClickListener != null)
                    adapterClickListener.setCouponClickListener(couponModel1,position,0);
            }
        });

        lineSecond.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!couponModel2.getStatus().equals("1"))
                    return;
                if(adapterClickListener != null)
                    adapterClickListener.setCouponClickListener(couponModel2,position,1);
            }
        });

        lineThird.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!couponModel3.getStatus().equals("1"))
                    return;
                // Slot index 2 marks the third card; the indices match the list positions read in
                // bind.
                if(adapterClickListener != null)
                    adapterClickListener.setCouponClickListener(couponModel3,position,2);
            }
        });
    }
}
