/*
 * A footer row for the shopping cart that shows a coupon amount through a formatted string
 * resource and exposes a close icon for a caller-supplied click handler. Both views are assigned
 * by the generated subclass, so the setters work only on instances built through it after
 * inflation.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shopcart_bottom_svip)
public class ShoppingBottomSvipView extends RelativeLayout {


    @ViewById(R.id.tvMoney)
    TextView tvMoney;
    @ViewById(R.id.ivCaccle)
    ImageView ivCaccle;


    public ShoppingBottomSvipView(Context context) {
        super(context);
    }

    public ShoppingBottomSvipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingBottomSvipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setCouponmoney(double couponmoney) {
        // The amount is formatted to two decimals, then substituted into the
        // shoppingcart_svip_couponmoney string resource.
        tvMoney.setText(getContext().getString(R.string.shoppingcart_svip_couponmoney, Tool.formatPrice(couponmoney, 2)));
    }

    public void setCancleClicListener(View.OnClickListener listener) {
        // Setting a listener replaces any earlier one on the close icon.
        this.ivCaccle.setOnClickListener(listener);
    }
}
