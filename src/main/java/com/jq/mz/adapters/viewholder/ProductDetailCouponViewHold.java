/*
 * Shows one coupon on a product detail page: bind writes the coupon amount and styles the claim
 * button according to the coupon's message type.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.ProductCouponMapChildModel;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_product_detail_coupon)
public class ProductDetailCouponViewHold extends LinearLayout {

    @ViewById(R.id.tv_coupon_name)
    TextView tCouponNmae;

    @ViewById(R.id.tv_get_coupon)
    TextView tv_get_coupon;

    public ProductDetailCouponViewHold(Context context) {
        super(context);
    }

    public ProductDetailCouponViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(ProductCouponMapChildModel todo) {
        // The amount goes through Tool.formatPrice with 2 as its second argument and is followed
        // by 元商品券 (yuan product coupon).
        tCouponNmae.setText(Tool.formatPrice(todo.getMoney(), 2) + "元商品券");
        // Message type 0 shows 领券 (claim) on a red background, 1 shows 已领取 (claimed) and 2 shows
        // 已领光 (none left), both on grey, and any other code shows 不可领取 (not claimable). Code 2 and
        // the fallback also dim the name to color_cccccc, while 0 and 1 keep it at color_333333.
        if (todo.getMsgType().equals("0")) {
            tv_get_coupon.setText("领券");
            tCouponNmae.setTextColor(getResources().getColor(R.color.color_333333));
            tv_get_coupon.setBackground(getResources().getDrawable(R.drawable.shape_radio16_red));
        } else if (todo.getMsgType().equals("1")) {
            tv_get_coupon.setText("已领取");
            tCouponNmae.setTextColor(getResources().getColor(R.color.color_333333));
            tv_get_coupon.setBackground(getResources().getDrawable(R.drawable.shape_radio16_grey));
        } else if (todo.getMsgType().equals("2")) {
            tv_get_coupon.setText("已领光");
            tCouponNmae.setTextColor(getResources().getColor(R.color.color_cccccc));
            tv_get_coupon.setBackground(getResources().getDrawable(R.drawable.shape_radio16_grey));
        } else {
            tv_get_coupon.setText("不可领取");
            tCouponNmae.setTextColor(getResources().getColor(R.color.color_cccccc));
            tv_get_coupon.setBackground(getResources().getDrawable(R.drawable.shape_radio16_grey));
        }

    }

}
