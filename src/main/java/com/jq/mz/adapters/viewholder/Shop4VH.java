/*
 * Fills one product cell from a ShopProductListBean: image, name, brand, mall price with a ¥
 * prefix, tag price in a MiddleLineTextView, a sold-out badge and an activity label. The view
 * fields are set by Shop4VH_ from R.layout.adapter_shop_4_item.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.ShopProductListBean;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shop_4_item)
public class Shop4VH extends LinearLayout {

    @ViewById(R.id.priductImg)
    ImageView priductImg;
    @ViewById(R.id.textView96)
    TextView textView96;
    @ViewById(R.id.textView97)
    TextView textView97;
    @ViewById(R.id.mMiddleLineTextView)
    MiddleLineTextView mMiddleLineTextView;
    @ViewById(R.id.textView99)
    TextView textView99;
    @ViewById(R.id.imageView44)
    ImageView imageView44;
    @ViewById(R.id.tv_brand)
    TextView tv_brand;

    public Shop4VH(Context context) {
        super(context);
    }

    public Shop4VH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public void bind(ShopProductListBean model, int index) {
        ImageLoader.loadImage(model.getProductPic(), priductImg);
        textView96.setText(model.getProductName());
        // Both prices go through Tool.formatPrice with 2 as the second argument, and only the mall
        // price gets the ¥ sign.
        textView97.setText("¥" + Tool.formatPrice(model.getMallPrice(), 2));
        mMiddleLineTextView.setText(Tool.formatPrice(model.getTagPrice(), 2));
        tv_brand.setText(model.getBrandName());
        // The sold-out image shows only when the stock sum is exactly 0; any other value, negative
        // included, hides it with GONE.
        if (model.getStockSum() == 0) {
            ImageLoader.loadResourceImage(R.drawable.icon_saleout_big, imageView44);
            imageView44.setVisibility(View.VISIBLE);
        } else {
            imageView44.setVisibility(View.GONE);
        }
        // INVISIBLE, unlike GONE, keeps the label's space in the layout, and clearing the text
        // removes a label left from an earlier bind of this view.
        if (TextUtils.isEmpty(model.getActivityTypeContent())) {
            textView99.setVisibility(View.INVISIBLE);
            textView99.setText("");
        } else {
            textView99.setVisibility(View.VISIBLE);
            textView99.setText(model.getActivityTypeContent());
        }
    }
}
