/*
 * Shows one reminded sale product as a horizontal row: its image, name, sale price, tag price and
 * a discount label. The layout is adapter_collect_item, and the annotated fields are looked up by
 * id in the wrapping subclass before bind is used.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.RemindSaleModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_collect_item)
public class RemindSingleViewHold extends LinearLayout {
    @ViewById(R.id.ivPorduct)
    ImageView ivPorduct;
    @ViewById(R.id.textView220)
    TextView textView220;
    @ViewById(R.id.textView223)
    TextView textView223;
    @ViewById(R.id.textView224)
    TextView textView224;


    @ViewById(R.id.textView225)
    TextView textView225;

    private long recLen = 0;

    private int first=0;
    public RemindSingleViewHold(Context context) {
        super(context);
    }

    public RemindSingleViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs the view fields to be set, so the instance must come from the wrapping subclass's
     * build. The time argument is not read here.
     */
    public void bind(RemindSaleModel model,String time) {
        ImageLoader.loadImage(model.getPic(), ivPorduct);
        textView223.setText("¥"+ Tool.formatPrice(model.getSalePrice(),2));
        textView224.setText("¥"+ Tool.formatPrice(model.getTagPrice(),2));
        textView220.setText(model.getProductName());
        // The discount is multiplied by 10 before formatting, so "0.85" becomes 8.5. The label is
        // hidden only when the formatted text equals "0".
        if("0".equals(Tool.formatPrice(Double.valueOf(model.getDiscount()) * 10,2))){
            textView225.setVisibility(View.GONE);
        }else {
            textView225.setVisibility(View.VISIBLE);
        }
        // The text is set even when the label is hidden, so it is already right if a later bind
        // makes it visible again.
        textView225.setText(Tool.formatPrice(Double.valueOf(model.getDiscount()) * 10,2)+"折");
    }


}
