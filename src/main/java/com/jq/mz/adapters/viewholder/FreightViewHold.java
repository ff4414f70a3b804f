/*
 * Shows one product line of an order from a ProductMapList: picture, name, property description,
 * quantity and sale price on a white row. The stock note, the freight note and the question icon
 * are hidden. Its views are found by the FreightViewHold_ subclass, which has to have built the
 * instance before bind runs.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.ProductMapList;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_sureorder)
public class FreightViewHold extends LinearLayout {
    public FreightViewHold(Context context) {
        super(context);
    }

    public FreightViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.productImg)
    ImageView productImg;

    @ViewById(R.id.textView51)
    TextView productName;

    @ViewById(R.id.textView53)
    TextView productColor;

    @ViewById(R.id.textView56)
    TextView productNumber;

    @ViewById(R.id.textView58)
    TextView productMoney;

    @ViewById(R.id.textView55)
    TextView txtStockDes;

    @ViewById(R.id.imageView44)
    ImageView imageView44;

    @ViewById(R.id.relaItemTop)
    RelativeLayout relaItemTop;

    @ViewById(R.id.txtFreightDes)
    TextView txtFreightDes;

    @ViewById(R.id.imgQuestion)
    ImageView imgQuestion;

    public void bind(ProductMapList item) {

        // These three views are hidden on every bind, so this holder never shows them, whatever
        // the item holds.
        txtFreightDes.setVisibility(View.GONE);
        txtStockDes.setVisibility(View.GONE);
        imgQuestion.setVisibility(View.GONE);
        productColor.setText(item.getProductPropdesc());
        relaItemTop.setBackgroundColor(getResources().getColor(R.color.white));

        ImageLoader.loadImage(item.getSkuPic(), productImg);
        productName.setText(item.getProductName());
        // A quantity of 3 shows as x3; the sale price is formatted by Tool.formatPrice with 2 and
        // prefixed with ¥.
        productNumber.setText("x" + item.getQuantity());
        productMoney.setText("¥" + Tool.formatPrice(item.getSalePrice(), 2));
    }
}
