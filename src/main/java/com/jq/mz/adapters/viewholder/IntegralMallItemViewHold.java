/*
 * A two-column product card. bind sizes ivPorduct as a square whose side is half of the screen
 * width minus a dip2px margin. It then loads the product image through loadPartBundleImg and fills
 * in the title, price and points text. The sold-out image is shown only when stock is exactly 0.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.IntegralMallModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_integral_mall_item)
public class IntegralMallItemViewHold extends LinearLayout {

    @ViewById(R.id.ivPorduct)
    ImageView ivPorduct;
    @ViewById(R.id.tv_title)
    TextView tvProductTitle;
    @ViewById(R.id.tv_sale_price)
    TextView tvSalePrice;
    @ViewById(R.id.tv_integral)
    TextView tvIntegral;
    @ViewById(R.id.ivStockEmpty)
    ImageView ivStockEmpty;

    private Context mContext;

    public IntegralMallItemViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    public IntegralMallItemViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void bind(IntegralMallModel model, int position) {
        // two columns share the screen width minus the side and middle spacing
        int width = Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 63);
        ViewGroup.LayoutParams layoutParams = ivPorduct.getLayoutParams();
        // Both sides use the same truncated integer half. For example, a screen of 1080 with a
        // margin of 189 leaves 891, giving a 445 by 445 image. The size is reapplied on every
        // bind, before the load starts.
        layoutParams.width = width/2;
        layoutParams.height = width/2;
        ivPorduct.setLayoutParams(layoutParams);
        // The four flags and the 5 are passed through to ImageLoader unchanged.
        ImageLoader.loadPartBundleImg(model.getProductPic(), ivPorduct, true, true, false, false, 5);
        tvProductTitle.setText(model.getProductName());
        tvSalePrice.setText("¥ "+ Tool.formatPrice(model.getSalePrice(),2));
        tvIntegral.setText(String.format("%s猪币", model.getShowIntegral()));
        // INVISIBLE, unlike GONE, keeps the overlay's space in the layout. Any stock other than 0,
        // including a negative value, hides the overlay.
        if (model.getStockSum() == 0) {
            ivStockEmpty.setVisibility(VISIBLE);
        } else {
            ivStockEmpty.setVisibility(INVISIBLE);
        }
    }
}
