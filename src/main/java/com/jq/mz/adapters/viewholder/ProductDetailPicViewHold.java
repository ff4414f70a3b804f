/*
 * Shows one product detail picture in a GIF-capable image view, which ImageLoader sizes to the
 * screen width.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jq.mz.R;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import pl.droidsonroids.gif.GifImageView;

@EViewGroup(R.layout.adapter_product_detail_pic)
public class ProductDetailPicViewHold extends LinearLayout{

    public ProductDetailPicViewHold(Context context) {
        super(context);
    }

    public ProductDetailPicViewHold(Context context, AttributeSet set) {
        super(context, set);
    }
    @ViewById(R.id.iv_pic)
    GifImageView ivPic;

    public void bind(String pic){
        // A null or empty URL leaves the view untouched, so a recycled view keeps the image it had
        // before.
        if(!TextUtils.isEmpty(pic)){
            ImageLoader.loadImageAutoFixedScreenWidthProductDetail(pic,ivPic);
        }
    }

}
