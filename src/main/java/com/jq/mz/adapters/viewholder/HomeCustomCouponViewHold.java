/*
 * Fills a coupon row from a NewUserCoupon: the amount or discount, the name, a usage condition
 * with an optional cap, and the validity period. The view fields are injected by
 * AndroidAnnotations, so bind must run after inflation.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.NewUserCoupon;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_coupon_home_custom_dialog_list)
public class HomeCustomCouponViewHold extends LinearLayout {

    @ViewById(R.id.relaLeft)
    RelativeLayout relaLeft;

    @ViewById(R.id.textView188)
    TextView textView188;

    @ViewById(R.id.textView171)
    TextView txtUnit;

    @ViewById(R.id.textView173)
    TextView txtDiscount;

    @ViewById(R.id.textView190)
    TextView textView190;

    @ViewById(R.id.txtMiddle)
    TextView txtMiddle;

    @ViewById(R.id.imageView49)
    ImageView imageView49;

    @ViewById(R.id.txtTime)
    TextView txtTime;

    @ViewById(R.id.textView202)
    TextView txtCount;

    public HomeCustomCouponViewHold(Context context) {
        super(context);
    }

    public HomeCustomCouponViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(NewUserCoupon newUserCoupon, String unit) {
        // Type "1" shows getMoney with the unit label, and type "2" shows getDiscount with the
        // discount label. Any other type leaves the amount text and both labels as they were. Both
        // values are formatted with two decimals by Tool.formatPrice.
        if ("1".equals(newUserCoupon.getPreferentialType())) {
            textView188.setText(Tool.formatPrice(newUserCoupon.getMoney(), 2));
            txtUnit.setVisibility(VISIBLE);
            txtDiscount.setVisibility(GONE);
        } else if ("2".equals(newUserCoupon.getPreferentialType())) {
            textView188.setText(Tool.formatPrice(newUserCoupon.getDiscount(), 2));
            txtUnit.setVisibility(GONE);
            txtDiscount.setVisibility(VISIBLE);
        }
        textView190.setText(newUserCoupon.getName());

        // Built from a fixed prefix, the minimum and a fixed suffix. When getMaxDiscountMoney is
        // non-empty, a bracketed cap clause is added; for example, a minimum of 100 and a cap of
        // 20 give the base text with 100, followed by the clause with 20.
        String midstr = "满" + newUserCoupon.getMinimum() + "元可用";
        if (!TextUtils.isEmpty(newUserCoupon.getMaxDiscountMoney())) {
            midstr += "(抵扣上限" + newUserCoupon.getMaxDiscountMoney() + "元)";
        }

        txtMiddle.setText(midstr);

        // Shows the begin and end dates joined by " - ", as the model returns them.
        txtTime.setText(newUserCoupon.getExpiryBeginDate() + " - " + newUserCoupon.getExpiryEndDate());
        // Hides the image and clears the count on every bind, whatever the coupon holds.
        imageView49.setVisibility(GONE);
        txtCount.setText("");
    }
}
