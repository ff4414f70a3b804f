/*
 * Shows one new-arrival product from a HomeCustomProduct: image, name, yen sale price and tag
 * price. bind sets the image width to a third of the screen width less 40dp and stretches the
 * image with FIT_XY. Each price goes to Tool.formatPrice with 1 when its raw string has seven or
 * more characters and with 2 otherwise.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.HomeCustomProduct;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 新品上货
 */
@EViewGroup(R.layout.view_newbrandgroup_item)
public class NewBrandGroupItemProductViewHold extends LinearLayout {
    @ViewById(R.id.productImg)
    ImageView productImg;
    @ViewById(R.id.tv_product_price)
    TextView tv_product_price;
    @ViewById(R.id.tv_product_targetprice)
    MiddleLineTextView tv_product_targetprice;
    @ViewById(R.id.tv_name)
    TextView tv_name;

    private Context mContext;

    public NewBrandGroupItemProductViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    public NewBrandGroupItemProductViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void bind(HomeCustomProduct product) {
        // For example, a 1080px screen at density 3 gives 1080 - 120 = 960px, so the image is
        // 320px wide. Its height stays as the layout defines it.
        int width = Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 40);
        // The cast requires productImg's parent in view_newbrandgroup_item to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) productImg.getLayoutParams();
        layoutParams.width = (width/3);
        productImg.setLayoutParams(layoutParams);

        tv_name.setText(product.getProductName());

        productImg.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadImage(product.getPic(), productImg);

        String price = product.getSalePrice();
        String tagprice = product.getTagPrice();
        if (product.getSalePrice().length() >= 7) {
            price = Tool.formatPrice(product.getSalePrice(), 1);
        } else {
            price = Tool.formatPrice(product.getSalePrice(), 2);
        }
        if (product.getTagPrice().length() >= 7) {
            tagprice = Tool.formatPrice(product.getTagPrice(), 1);
        } else {
            tagprice = Tool.formatPrice(product.getTagPrice(), 2);
        }

        // Unlike the other product card, the yen sign is joined with no space and no size span.
        tv_product_price.setText("\u00A5"+price);
        tv_product_targetprice.setText(tagprice);

    }

}
