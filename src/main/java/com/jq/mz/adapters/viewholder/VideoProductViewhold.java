/*
 * Row view for one product of a video detail. bind loads the main image and fills in the name and
 * the price, and shows the ivProductXJ overlay only when the product's status is "0". The
 * @ViewById fields are assigned by the VideoProductViewhold_ subclass after it inflates the
 * layout, so bind needs an instance built through that subclass.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.VideoPlayDetailResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_videoplay_product)
public class VideoProductViewhold extends LinearLayout {


    @ViewById(R.id.ivProductImage)
    ImageView ivProductImage;
    @ViewById(R.id.ivProductXJ)
    ImageView ivProductXJ;
    @ViewById(R.id.tvProductName)
    TextView tvProductName;
    @ViewById(R.id.tvMoney)
    TextView tvMoney;

    public VideoProductViewhold(Context context) {
        super(context);
    }

    public VideoProductViewhold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The price is "¥" followed by Tool.formatPrice with 2 as its second argument. getStatus()
     * must not be null, because equals is called on it. Any status other than "0" hides the
     * overlay.
     */
    public void bind(VideoPlayDetailResponse.ProductListBean productListBean) {
        ImageLoader.loadImage(productListBean.getMainImg(), ivProductImage);
        tvProductName.setText(productListBean.getName());
        tvMoney.setText("¥" + Tool.formatPrice(productListBean.getMallPrice(), 2));
        if(productListBean.getStatus().equals("0")){
            ivProductXJ.setVisibility(View.VISIBLE);
        }else{
            ivProductXJ.setVisibility(View.GONE);
        }
    }
}
