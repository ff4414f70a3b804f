/*
 * Fills one product row of the order-detail layout from a ProductListBean. It forces the image to
 * 80x80 dp, loads the SKU picture, and sets name, property description, quantity and sale price.
 * Every bind also resets visibility and text on the remaining views, so a reused row shows only
 * this product's fields.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.AddressPageinfoResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_orderdetail)
public class EditAddressViewHold extends LinearLayout {

    public EditAddressViewHold(Context context) {
        super(context);
    }

    public EditAddressViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.imageView29)
    ImageView imageView29;
    @ViewById(R.id.textView105)
    TextView textView105;
    @ViewById(R.id.textView106)
    TextView textView106;
    @ViewById(R.id.textViewLockProduct)
    TextView tvLockProduct;
    @ViewById(R.id.textView107)
    TextView textView107;
    @ViewById(R.id.textView135)
    TextView textView135;
    @ViewById(R.id.textView136)
    TextView textView136;
    @ViewById(R.id.textView137)
    TextView textView137;
    @ViewById(R.id.txtAdditionalcomments)
    TextView txtAdditionalcomments;
    @ViewById(R.id.txtBuyagain)
    TextView txtBuyagain;
    @ViewById(R.id.tvSvipNumber)
    TextView tvSvipNumber;
    @ViewById(R.id.tvSvipcardDes)
    TextView tvSvipcardDes;
    @ViewById(R.id.rl_deposit)
    RelativeLayout rlDeposit;
    @ViewById(R.id.tv_deposit)
    TextView tvDeposit;


    public void bind(AddressPageinfoResponse.ProductListBean items) {

        // getLayoutParams can be null before the view has params, so a fallback is created. Both
        // dimensions are overwritten below anyway and applied on the setLayoutParams call further
        // down.
        ViewGroup.LayoutParams imagelayoutParams = imageView29.getLayoutParams();
        if (imagelayoutParams == null) {
            imagelayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // dip2px turns 80 dp into pixels for the current screen density, giving a fixed square
        // thumbnail.
        imagelayoutParams.width = Utils.dip2px(getContext(), 80);
        imagelayoutParams.height = Utils.dip2px(getContext(), 80);
        // tvSvipNumber is hidden yet still receives the quantity text below, while textView107 is
        // the visible quantity.
        tvSvipNumber.setVisibility(GONE);
        textView107.setVisibility(VISIBLE);
        textView106.setVisibility(VISIBLE);
        imageView29.setLayoutParams(imagelayoutParams);
        tvSvipcardDes.setText("");
        tvLockProduct.setText("");
        ImageLoader.loadImage(items.getSkuPic(), imageView29);
        textView105.setText(items.getProductName());
        textView106.setText(items.getProductPropDesc());
        // Quantity goes through Tool.formatPrice with 2 as the second argument and is shown after
        // an "x".
        tvSvipNumber.setText("x" + Tool.formatPrice(items.getQuantity(), 2));
        textView107.setText("x" + Tool.formatPrice(items.getQuantity(), 2));
        textView135.setText("\u00a5" + Tool.formatPrice(items.getSalePrice(), 2));

        // The comment, buy-again, deposit and two extra text views are hidden on every bind, so
        // none of them carry over from a previous item.
        textView136.setVisibility(GONE);
        textView137.setVisibility(GONE);
        txtBuyagain.setVisibility(GONE);
        txtAdditionalcomments.setVisibility(GONE);
        textView136.setVisibility(View.GONE);
        rlDeposit.setVisibility(GONE);


    }

}
