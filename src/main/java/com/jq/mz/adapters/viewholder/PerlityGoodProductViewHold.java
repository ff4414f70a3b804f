package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Layout inflation and field binding happen in the generated subclass, so instances should come
 * from its build methods.
 */
@EViewGroup(R.layout.adapter_perlitygoods)
public class PerlityGoodProductViewHold extends LinearLayout {

    @ViewById(R.id.tv_product_price)
    TextView tv_product_price;

    @ViewById(R.id.tv_product_targetprice)
    TextView tv_product_targetprice;

    @ViewById(R.id.img_product_pic)
    ImageView img_product_pic;

    public PerlityGoodProductViewHold(Context context) {
        super(context);
    }

    public PerlityGoodProductViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The price view shows the sale price and the tag price view the tag price, both as the model
     * formats them. position is not shown.
     */
    public void bind(GoodsProductModel data, int position){
        ImageLoader.loadImage(data.getProductPic(), img_product_pic);
        tv_product_price.setText(data.getSalePrice());
        tv_product_targetprice.setText(data.getTagPrice());
    }

}
