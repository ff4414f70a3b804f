/*
 * Renders one platform coupon: name, usage text, offer text, description, a validity range, a
 * value that is either an amount or a discount, and a selection mark. The value text gets a 13dp
 * span on its unit sign. Whether the coupon can be used decides both the mark and the color theme,
 * and the view keeps no state of its own between binds.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.PlatformCouponsList;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_coupon_shoppingcar)
public class CouponActivityViewHold extends LinearLayout {

    @ViewById(R.id.viewBottom)
    View viewBottom;
    @ViewById(R.id.couponMoney)
    TextView couponMoney;
    @ViewById(R.id.couponTypename)
    TextView couponTypename;
    @ViewById(R.id.useDescription)
    TextView useDescription;
    @ViewById(R.id.imageView63)
    ImageView img_select;
    @ViewById(R.id.preferentialInfo)
    TextView preferentialInfo;
    @ViewById(R.id.describeContent)
    TextView describeContent;
    @ViewById(R.id.timeDescrip)
    TextView timeDescrip;

    public CouponActivityViewHold(Context context) {
        super(context);
    }

    public CouponActivityViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expects non-null data. The preferential type is compared with equals, and both expiry values
     * must parse as long, or Long.valueOf throws NumberFormatException.
     */
    public void bind(PlatformCouponsList list) {
        couponTypename.setText(list.getCouponTypeName());//平台优惠卷名称
        useDescription.setText(list.getUseDescription());//平台优惠卷使用说明
        preferentialInfo.setText(list.getPreferentialInfo());//平台优惠卷优惠信息
        describeContent.setText(list.getDescribeContent());//平台优惠卷使用描述内容
        // Both dates are parsed from text to long, formatted by Tool.formatDateHM and joined as
        // "begin - end".
        String begin = Tool.formatDateHM(Long.valueOf(list.getExpiryBeginDate()));
        String end = Tool.formatDateHM(Long.valueOf(list.getExpiryEndDate()));
        timeDescrip.setText(begin + " - " + end);

        CharSequence text = null;
        if (list.getCouponPreferentialType().equals("1")) { //1为金额，其余按折扣显示
            // The span from 0 to 1 covers only the "¥" at index 0, so only the sign is resized to
            // 13dp, whatever digits Tool.formatPrice returns.
            String moneyText = "¥ " + Tool.formatPrice(list.getMoney(), 2);
            text = new SpannableString(moneyText);
            //改变字体大小
            ((Spannable) text).setSpan(new AbsoluteSizeSpan(13, true), 0, 1,
                    0);
        } else {
            //折扣显示为“x 折”
            String discountText = Tool.formatPrice(list.getDiscount(), 2) + " 折";
            // The span starts at length - 1, the "折" at the end. If formatPrice yields "8.50", the
            // text "8.50 折" has length 6 and the span covers index 5 to 6.
            text = new SpannableString(discountText);
            ((Spannable) text).setSpan(new AbsoluteSizeSpan(13, true),
                    discountText.length() - 1, discountText.length(), 0);
        }
        couponMoney.setText(text);
        // Every branch sets the mark's visibility and both colors, so a recycled row drops the
        // previous coupon's look. An unusable coupon hides the mark and switches to the blue
        // color.
        if (list.isCanUser()) {
            img_select.setVisibility(View.VISIBLE);
            if (list.isSelect()) {
                img_select.setImageResource(R.drawable.ic_check_roundnew);
            } else {
                img_select.setImageResource(R.drawable.ic_unselected_roundnew);
            }
            // The amount text and the bottom bar share one color, so they always change together.
            couponMoney.setTextColor(getResources().getColor(R.color.colorPrimary));
            viewBottom.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            img_select.setVisibility(View.GONE);
            couponMoney.setTextColor(getResources().getColor(R.color.color_53b4ff));
            viewBottom.setBackgroundColor(getResources().getColor(R.color.color_53b4ff));
        }
    }

}
