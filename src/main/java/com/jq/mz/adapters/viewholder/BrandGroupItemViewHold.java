/*
 * Shows one product of a brand group: its picture, its name, its sale price and its tag price,
 * with both prices formatted to two decimals.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.BrandGroupProductInfoList;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_brand_group)
public class BrandGroupItemViewHold extends LinearLayout {

    @ViewById(R.id.ivProductImage)
    ImageView ivProductImage;

    @ViewById(R.id.textView203)
    TextView productName;

    @ViewById(R.id.textView211)
    TextView tvProductMoney;

    @ViewById(R.id.middleLineTextView2)
    MiddleLineTextView tvTargetPrice;

    /**
     * Every widget is overwritten on each call, so a reused view keeps nothing from its previous
     * product. The bean and its name are read without a null check, so both must be present.
     */
    public void bind(BrandGroupProductInfoList bean) {
        ImageLoader.loadImage(bean.getProductPic(), ivProductImage);
        productName.setText(bean.getProductName());
        tvProductMoney.setText(Tool.formatPrice(bean.getSalePrice(),2));
        tvTargetPrice.setText(Tool.formatPrice(bean.getTagPrice(),2));
    }

    public BrandGroupItemViewHold(Context context) {
        super(context);
    }

    public BrandGroupItemViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
