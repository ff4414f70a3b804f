/*
 * Product coupon row. The left half shows the product picture, name, price and an optional label.
 * The right half shows the coupon amount, type text and an action button whose text, background
 * and overlay icons depend on msgType. Views are assigned by MerchandiseCouponViewHold_, which
 * calls afterView after the lookup. bind fills the views from a GetProductCouponListBean and sends
 * taps on each half to the MerchandiseCouponListener together with the item and its position.
 */
package com.jq.mz.adapters.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.MerchandiseCouponListener;
import com.jq.mz.network.models.responses.GetProductCouponListBean;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_merchandise_coupon)
public class MerchandiseCouponViewHold extends LinearLayout {

    public MerchandiseCouponViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public MerchandiseCouponViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @ViewById(R.id.ll_left)
    LinearLayout llLeft;
    @ViewById(R.id.iv_pic)
    ImageView ivPic;
    @ViewById(R.id.tv_name)
    TextView tv_name;
    @ViewById(R.id.tv_price)
    TextView tv_price;
    @ViewById(R.id.iv_label)
    TextView iv_label;
    @ViewById(R.id.ll_right)
    LinearLayout llRight;
    @ViewById(R.id.tv_coupon_number)
    TextView tv_coupon_number;
    @ViewById(R.id.tv_coupon_type)
    TextView tv_coupon_type;
    @ViewById(R.id.tv_coupon_get)
    TextView tv_coupon_get;
    @ViewById(R.id.iv_no_stock)
    ImageView iv_no_stock;
    @ViewById(R.id.iv_has_get)
    ImageView iv_has_get;

    private Context mContext;


    @AfterViews
    @SuppressLint("ClickableViewAccessibility")
    void afterView() {
    }

    /**
     * Every view is rewritten on each call, including both icons and the label's visibility, so a
     * recycled row keeps nothing from its previous item.
     */
    public void bind(final GetProductCouponListBean object, final int position, final MerchandiseCouponListener listener) {
        tv_name.setText(TextUtils.isEmpty(object.getName()) ? "" : object.getName());
        // An empty or null amount leaves the text blank, so "¥ " never appears without a number.
        // The price below follows the same rule.
        if (TextUtils.isEmpty(object.getMoney())) {
            tv_coupon_number.setText("");
        } else {
            tv_coupon_number.setText("¥ " + Tool.formatPrice(object.getMoney(), 2));
        }
        if (TextUtils.isEmpty(object.getShowPrice())) {
            tv_price.setText("");
        } else {
            tv_price.setText("¥ " + Tool.formatPrice(object.getShowPrice(), 2));
        }
        // The picture is loaded on every bind, so a recycled row's image is requested again for
        // the new item.
        ImageLoader.loadImage(object.getPic(), ivPic);
        if (TextUtils.isEmpty(object.getCouponTypeDesc())) {
            tv_coupon_type.setText("");
        } else {
            tv_coupon_type.setText(object.getCouponTypeDesc());
        }
        // Constant-first equals means a null msgType reaches the final branch and does not throw.
        // "0" and unknown values show a red 立即领取 with no icons, "1" shows 去使用 with the has-got
        // icon, and "2" greys the button and shows the no-stock icon.
        if ("0".equals(object.getMsgType())) {
            tv_coupon_get.setText("立即领取");
            tv_coupon_get.setBackgroundResource(R.drawable.bg_mechanise_coupon_get_red);
            iv_no_stock.setVisibility(GONE);
            iv_has_get.setVisibility(GONE);
        } else if ("1".equals(object.getMsgType())) {
            tv_coupon_get.setText("去使用");
            tv_coupon_get.setBackgroundResource(R.drawable.bg_mechanise_coupon_get_red);
            iv_no_stock.setVisibility(GONE);
            iv_has_get.setVisibility(VISIBLE);
        } else if ("2".equals(object.getMsgType())) {
            tv_coupon_get.setText("立即领取");
            tv_coupon_get.setBackgroundResource(R.drawable.bg_mechanise_coupon_get_grey);
            iv_no_stock.setVisibility(VISIBLE);
            iv_has_get.setVisibility(GONE);
        } else {
            tv_coupon_get.setText("立即领取");
            tv_coupon_get.setBackgroundResource(R.drawable.bg_mechanise_coupon_get_red);
            iv_no_stock.setVisibility(GONE);
            iv_has_get.setVisibility(GONE);
        }
        // The label is shown only when getPostCouponPrice is non-empty and is hidden otherwise.
        if (!TextUtils.isEmpty(object.getPostCouponPrice())) {
            iv_label.setText(object.getPostCouponPrice());
            iv_label.setVisibility(VISIBLE);
        } else {
            iv_label.setVisibility(GONE);
        }
        // Both listeners are replaced on every bind and capture the object and position current at
        // that moment. If the listener is null, taps do nothing.
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setItemLeftListener(object, position);
                }
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setItemRightListener(object, position);
                }
            }
        });
    }
}
