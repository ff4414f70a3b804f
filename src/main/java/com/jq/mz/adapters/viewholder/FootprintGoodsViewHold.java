/*
 * Shows one viewed product from a FootprintResponst as a row: its picture, name, current price and
 * struck-through original price, with the extra image and the time label hidden. The layout and
 * the field lookups come from the FootprintGoodsViewHold_ subclass. bind needs an instance built
 * through that subclass, or the fields are still null.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.FootprintResponst;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_singlebarse)
public class FootprintGoodsViewHold extends LinearLayout {
    public FootprintGoodsViewHold(Context context) {
        super(context);
    }

    public FootprintGoodsViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @ViewById(R.id.imageView5)
    ImageView imageView5;

    @ViewById(R.id.goodsTitle)
    TextView goodsTitle;

    @ViewById(R.id.lastTiME)
    TextView lastTiME;

    @ViewById(R.id.textView8)
    TextView textView8;

    @ViewById(R.id.textView9)
    MiddleLineTextView textView9;

    @ViewById(R.id.textView10)
    TextView textView10;

    @ViewById(R.id.imageView6)
    ImageView imageView6;

    public void bind(FootprintResponst item, int position) {
        ImageLoader.loadImage(item.getPic(),imageView5);
        goodsTitle.setText(item.getName());
        textView10.setText(item.getDiscount());
        // GONE removes imageView6 from the layout entirely, while INVISIBLE keeps the space that
        // lastTiME takes.
        imageView6.setVisibility(View.GONE);
        lastTiME.setVisibility(View.INVISIBLE);
        // Both prices go through Tool.formatPrice with 2 as the second argument; only the current
        // price gets the ¥ prefix.
        textView8.setText("¥" + Tool.formatPrice(item.getProductPrice(), 2));
        textView9.setText(Tool.formatPrice(item.getOriginalPrice(), 2) + "");

        if (!item.getDiscount().equals("1") && !item.getDiscount().equals("0")) {
            textView10.setVisibility(View.VISIBLE);

        }else{
            textView10.setVisibility(View.INVISIBLE);
        }

        textView10.setVisibility(View.INVISIBLE);
    }
}
