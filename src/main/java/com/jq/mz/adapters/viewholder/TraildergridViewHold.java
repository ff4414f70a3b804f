/*
 * Product grid cell: bind loads the product picture and fills the name, the sale price and the tag
 * price, each prefixed with ¥ and formatted to two decimals, plus a discount label.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.NewUserEnjou;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_trailer_grid)
public class TraildergridViewHold extends LinearLayout {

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


    public TraildergridViewHold(Context context) {
        super(context);
    }

    public TraildergridViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(NewUserEnjou model) {
        ImageLoader.loadImage(model.getProductPic(), priductImg);

        textView96.setText(model.getProductName());
        //售价
        textView97.setText("¥" + Tool.formatPrice(model.getSalePrice(), 2));

//        绘制删除线
        mMiddleLineTextView.setText("¥" + Tool.formatPrice(model.getTagPrice(), 2));

        // The discount label shows only for discounts other than 0 and 1; INVISIBLE keeps its
        // space in the row, so the layout does not shift between items.
        if (model.getDiscount() != 1 && model.getDiscount() != 0) {
            textView99.setVisibility(VISIBLE);
        } else {
            textView99.setVisibility(INVISIBLE);
        }

        //折扣
        textView99.setText(Tool.formatPrice(model.getDiscount() * 10, 1) + "折");
        // The label text is set before this check, so a hidden label still holds the text for 0 or
        // 1. A discount of 0.85 is multiplied to 8.5 and passed to Tool.formatPrice with one
        // decimal place before 折 is appended, and the label stays visible.
        if (model.getDiscount() != 0 && model.getDiscount() != 1) {
            textView99.setVisibility(VISIBLE);
        } else {
            textView99.setVisibility(INVISIBLE);
        }

    }

}
