/*
 * A product cell that shows an image and a price. bind loads getProductPic into ivPorduct and sets
 * tvMoney to a ¥ sign followed by Tool.formatPrice of getSalePrice, with 2 as the second argument.
 * IntegraMallViewHold_ assigns both views before bind can use them.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.IntegralMallModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_integral_mall)
public class IntegraMallViewHold extends LinearLayout {

    @ViewById(R.id.ivPorduct)
    ImageView ivPorduct;
    @ViewById(R.id.tvMoney)
    TextView tvMoney;
    public IntegraMallViewHold(Context context) {
        super(context);
    }

    public IntegraMallViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public void bind(IntegralMallModel model, int position){
        ImageLoader.loadImage(model.getProductPic(),ivPorduct);
        // Both views are overwritten on every bind, so a reused cell does not keep the previous
        // product's price.
        tvMoney.setText("¥" + Tool.formatPrice(model.getSalePrice(),2));
    }

}
