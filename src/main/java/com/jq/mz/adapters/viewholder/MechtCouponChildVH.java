/*
 * Coupon cell that shows one MechtShopCouponListModel as an amount or discount line, a usage
 * description and a status label with matching colours. Its layout and the three @ViewById fields
 * are filled by MechtCouponChildVH_, so bind relies on that subclass having inflated the view
 * first.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.MechtShopCouponListModel;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_vh_mechtcoupon)
public class MechtCouponChildVH extends LinearLayout {

    public MechtCouponChildVH(Context context) {
        super(context);
    }

    public MechtCouponChildVH(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.couponMoney)
    TextView couponMoney;
    @ViewById(R.id.tvcouponDes)
    TextView tvcouponDes;
    @ViewById(R.id.tv_submit)
    TextView tv_submit;


    /**
     * getCouponPreferentialType and getMsgType are compared by calling equals on the returned
     * value, so a null from the model throws NullPointerException here.
     */
    public void bind(MechtShopCouponListModel model, AdapterClickListener listener) {

        SpannableString spannableString;
        // Type "1" shows money: "¥ " plus Tool.formatPrice(money, 2), and the span over 0..1 makes
        // only the ¥ sign 13 units in size, where the true flag means dip. Every other type is
        // shown as a discount.
        if (model.getCouponPreferentialType().equals("1")) {
            String str = "¥ " + Tool.formatPrice(model.getMoney(), 2);
            spannableString = new SpannableString(str);
            spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, 0);

        } else {
            String str = model.getDiscount() + " 折";
            spannableString = new SpannableString(str);
            // The span covers only the last character, so for a discount of 8.5 the text "8.5 折"
            // has only 折 at 13dip.
            spannableString.setSpan(new AbsoluteSizeSpan(13, true), str.length() - 1, str.length(), 0);

        }
        couponMoney.setText(spannableString);
        tvcouponDes.setText(model.getUseDescription());
        // msgType selects the label and colours. "0" and "1" use white text with a primary or
        // color_ffa38a label. "2" and any other value dim the text to color_ffc4b4, and unknown
        // values take the final branch.
        if (model.getMsgType().equals("0")) {//可领取
            tv_submit.setText("立即领取");
            tvcouponDes.setTextColor(getResources().getColor(R.color.white));
            couponMoney.setTextColor(getResources().getColor(R.color.white));
            tv_submit.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (model.getMsgType().equals("1")) {//已领取
            tv_submit.setText("已领取");
            tvcouponDes.setTextColor(getResources().getColor(R.color.white));
            couponMoney.setTextColor(getResources().getColor(R.color.white));
            tv_submit.setTextColor(getResources().getColor(R.color.color_ffa38a));
        } else if (model.getMsgType().equals("2")) {//已抢光
            tv_submit.setText("已抢光");
            tvcouponDes.setTextColor(getResources().getColor(R.color.color_ffc4b4));
            couponMoney.setTextColor(getResources().getColor(R.color.color_ffc4b4));
            tv_submit.setTextColor(getResources().getColor(R.color.color_ffa38a));
        } else {//不可领取
            tv_submit.setText("不可领取");
            tvcouponDes.setTextColor(getResources().getColor(R.color.color_ffc4b4));
            couponMoney.setTextColor(getResources().getColor(R.color.color_ffc4b4));
            tv_submit.setTextColor(getResources().getColor(R.color.color_ffa38a));
        }
    }

}
