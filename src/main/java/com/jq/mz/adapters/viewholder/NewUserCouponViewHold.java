/*
 * Coupon row that uses R.layout.adapter_coupon_list2. bind copies one NewUserCoupon's amount,
 * name, minimum spend and validity range into the row, and shows a count only for type "2". The
 * view fields are assigned by NewUserCouponViewHold_ when its onFinishInflate runs, so bind must
 * only be called after that.
 */
package com.jq.mz.adapters.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.NewUserCoupon;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_coupon_list2)
public class NewUserCouponViewHold extends LinearLayout {

    @ViewById(R.id.relaLeft)
    RelativeLayout relaLeft;
    @ViewById(R.id.textView188)
    TextView textView188;
    @ViewById(R.id.textView190)
    TextView textView190;
    @ViewById(R.id.txtMiddle)
    TextView txtMiddle;
    @ViewById(R.id.imageView49)
    ImageView imageView49;
    @ViewById(R.id.txtTime)
    TextView txtTime;
    /**
     * Bound to the textView202 id, although the field is named txtCount.
     */
    @ViewById(R.id.textView202)
    TextView txtCount;

    public NewUserCouponViewHold(Context context) {
        super(context);
    }

    public NewUserCouponViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetTextI18n")
    public void bind(NewUserCoupon coupon, String type) {
        textView188.setText(Tool.formatPrice(coupon.getMoney(), 2));
        textView190.setText(coupon.getName());

        // The label is built by string concatenation, so a minimum of 100 is inserted as "100"
        // between the two fixed text parts.
        txtMiddle.setText("满" + coupon.getMinimum() + "元可用");
        txtTime.setText(coupon.getExpiryBeginDate() + " - " + coupon.getExpiryEndDate());
        // Hidden on every bind, so a reused row never shows this image.
        imageView49.setVisibility(View.GONE);
        // equals is called on type, so a null type throws NullPointerException. A type of "2" with
        // recEach 3 shows "x3". Any other type clears the text, so a reused row keeps no old
        // count.
        if (type.equals("2")){
            txtCount.setText("x" + coupon.getRecEach());
        }else {
            txtCount.setText("");
        }
    }

}
