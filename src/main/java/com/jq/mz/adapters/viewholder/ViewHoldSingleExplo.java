/*
 * Fills a product tile in a clearance or activity list from one of two response types, and reports
 * taps to a FaultCode2ClearanceAdapterClickListener. Each bind overload copies the image, name,
 * sale price and tag price into the views. It then shows or hides the SVIP price row, the
 * self-operated tag and the sold-out image, and replaces the click handlers. The view fields are
 * filled by the subclass whose name ends in an underscore, so bind may only be called after that
 * subclass has inflated the layout. getSingMone is shared by both overloads to shrink the currency
 * sign in the sale price.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.FaultCode2ClearanceAdapterClickListener;
import com.jq.mz.network.models.responses.GetSingleBrokenCodeClearingActivityProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductProductResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_single_explo)
public class ViewHoldSingleExplo extends LinearLayout {
    @ViewById(R.id.priductImg)
    ImageView priductImg;
    @ViewById(R.id.textView96)
    TextView textView96;
    @ViewById(R.id.textView97)
    TextView textView97;
    @ViewById(R.id.mMiddleLineTextView)
    MiddleLineTextView mMiddleLineTextView;
    /**
     * Every bind hides this with INVISIBLE rather than GONE, so it still takes up its space in the
     * layout.
     */
    @ViewById(R.id.textView99)
    TextView textView99;

    /**
     * Shown only when the item's stock sum is exactly zero.
     */
    @ViewById(R.id.imageView44)
    ImageView imageView44;
    @ViewById(R.id.relaSvip)
    RelativeLayout relaSvip;
    @ViewById(R.id.imgSvip)
    ImageView imgSvip;
    @ViewById(R.id.tvSvipPrice)
    TextView tvSvipPrice;
    @ViewById(R.id.tv_manage_self)
    TextView tvManageSelf;//自营标志

   private Context mContext;

    public ViewHoldSingleExplo(Context context) {
        super(context);
        this.mContext = context;
    }

    public ViewHoldSingleExplo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
    }

    /**
     * Visibility is set on both branches of every check, so a recycled tile never keeps the state
     * of the item it showed before.
     */
    public void bind(int position, GetSingleBrokenCodeClearingActivityProductResponse newUserEnjou, FaultCode2ClearanceAdapterClickListener adapterClickListener) {


        ImageLoader.loadImage(newUserEnjou.getProductPic(),priductImg);
        textView96.setText(newUserEnjou.getProductName());
        Spannable singMone = getSingMone("¥" + Tool.formatPrice(newUserEnjou.getSalePrice(), 2));
        textView97.setText(singMone);
        mMiddleLineTextView.setText(Tool.formatPrice(newUserEnjou.getTagPrice(), 2));
        // An empty SVIP price hides the row. Otherwise the string is parsed, and a value such as
        // "0" or "0.00" also hides it, while "9.9" shows "¥" plus the price formatted to two
        // decimals.
        if (TextUtils.isEmpty(newUserEnjou.getSvipSalePrice())) {
            relaSvip.setVisibility(View.GONE);
        } else {
            if (Double.valueOf(newUserEnjou.getSvipSalePrice()) > 0) {
                relaSvip.setVisibility(View.VISIBLE);
                imgSvip.setVisibility(View.VISIBLE);
                tvSvipPrice.setText("¥" + Tool.formatPrice(newUserEnjou.getSvipSalePrice(), 2));
            } else {
                relaSvip.setVisibility(View.GONE);
            }
        }
        if ("1".equals(newUserEnjou.getManageSelf())) {//自营
            tvManageSelf.setVisibility(View.VISIBLE);
        } else {
            tvManageSelf.setVisibility(View.GONE);
        }
        if (newUserEnjou.getStockSum() == 0) {//售完
            imageView44.setVisibility(View.VISIBLE);
        } else {
            imageView44.setVisibility(View.GONE);
        }
        textView99.setVisibility(View.INVISIBLE);


        // New listeners replace the old ones on each bind, so a tap reports the item bound last
        // rather than one from an earlier position. A tap on the tile passes the response object,
        // while a tap on the SVIP row passes the fixed string "TOSVIPPAGE" to the same listener
        // method.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterClickListener.setOnViewClickListener(newUserEnjou);
            }
        });
        relaSvip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.setOnViewClickListener("TOSVIPPAGE");
            }
        });
    }

    /**
     * Sets the first character, which is the "¥" both callers prepend, to 14 dp; the true flag
     * makes the size density-independent. For "¥12.50" only index 0 is resized, and "12.50" keeps
     * the TextView's own size. Because callers always prepend the sign, the string is never
     * shorter than the one-character span.
     */
    Spannable getSingMone(String price) {
        Spannable noticeSpanner = new SpannableString(price);
        noticeSpanner.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return noticeSpanner;
    }
    /**
     * Repeats the steps of the other overload for the single-product activity response. A change
     * to one overload needs the same change here if both lists are to look alike.
     */
    public void bind(int position, GetSingleProductActivityProductProductResponse newUserEnjou, FaultCode2ClearanceAdapterClickListener adapterClickListener) {


        ImageLoader.loadImage(newUserEnjou.getProductPic(),priductImg);
        textView96.setText(newUserEnjou.getProductName());
        Spannable singMone = getSingMone("¥" + Tool.formatPrice(newUserEnjou.getSalePrice(), 2));
        textView97.setText(singMone);
        mMiddleLineTextView.setText(Tool.formatPrice(newUserEnjou.getTagPrice(), 2));
        if (TextUtils.isEmpty(newUserEnjou.getSvipSalePrice())) {
            relaSvip.setVisibility(View.GONE);
        } else {
            if (Double.valueOf(newUserEnjou.getSvipSalePrice()) > 0) {
                relaSvip.setVisibility(View.VISIBLE);
                imgSvip.setVisibility(View.VISIBLE);
                tvSvipPrice.setText("¥" + Tool.formatPrice(newUserEnjou.getSvipSalePrice(), 2));
            } else {
                relaSvip.setVisibility(View.GONE);
            }
        }
        if ("1".equals(newUserEnjou.getManageSelf())) {//自营
            tvManageSelf.setVisibility(View.VISIBLE);
        } else {
            tvManageSelf.setVisibility(View.GONE);
        }
        if (newUserEnjou.getStockSum() == 0) {//售完
            imageView44.setVisibility(View.VISIBLE);
        } else {
            imageView44.setVisibility(View.GONE);
        }
        textView99.setVisibility(View.INVISIBLE);


        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterClickListener.setOnViewClickListener(newUserEnjou);
            }
        });
        relaSvip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.setOnViewClickListener("TOSVIPPAGE");
            }
        });
    }
}
