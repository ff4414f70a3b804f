/*
 * Fills one discounted product card from a NewUserEnjou item: picture, discount label, sale and
 * tag prices with a ¥ prefix, and product name. The views are looked up by the generated
 * SingleBerserkViewHold_ subclass.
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

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_singlebarse)
public class SingleBerserkViewHold extends LinearLayout {

    @ViewById(R.id.imageView5)   //商品图
    ImageView imageView5;
    @ViewById(R.id.textView10)   //折扣
    TextView txtDiscount;
    @ViewById(R.id.lastTiME)   //倒计时
    TextView lastTiME;
    @ViewById(R.id.textView8)     //售价
    TextView salePrice;
    @ViewById(R.id.textView9)     //标价
    TextView tagPrice;
    @ViewById(R.id.imageView6)   //图标
    ImageView iconImg;
    @ViewById(R.id.goodsTitle)   //商品名字
    TextView goodsTitle;
    @ViewById(R.id.imageView21)   //标签
    ImageView imageView21;


    public SingleBerserkViewHold(Context context) {
        super(context);
    }

    public SingleBerserkViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void bind(NewUserEnjou item, String timeRemaing) {
        ImageLoader.loadImage(item.getProductPic(), imageView5);  //填充图片

        // The countdown text is cleared on each bind.
        lastTiME.setText("");

        // The discount is multiplied by ten for display, so 0.85 becomes 8.5 before being
        // formatted with two decimals and the 折 suffix.
        txtDiscount.setText(Tool.formatPrice(item.getDiscount() * 10, 2) + "折");  //折扣

        salePrice.setText("¥" + Tool.formatPrice(item.getSalePrice(), 2));

        tagPrice.setText("¥" + Tool.formatPrice(item.getTagPrice(), 2));

        goodsTitle.setText(item.getProductName());

        // A discount of 0 or exactly 1 hides the label; INVISIBLE keeps its space so the card
        // layout does not shift.
        if (item.getDiscount() == 0.0 || item.getDiscount() == 1.00) {
            txtDiscount.setVisibility(INVISIBLE);
        } else {
            txtDiscount.setVisibility(VISIBLE);
        }
    }
}
