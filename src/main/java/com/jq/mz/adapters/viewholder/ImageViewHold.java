/*
 * Shows the SKU picture of one order item in a single image view. bind loads that image from the
 * model and does not use its position argument.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jq.mz.R;
import com.jq.mz.models.MyOrderItem;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_imageview)
public class ImageViewHold extends LinearLayout {

    @ViewById(R.id.myImageView)
    ImageView myImageView;

    public ImageViewHold(Context context) {
        super(context);
    }

    public ImageViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(MyOrderItem model, int position) {

        // myImageView is set only once the layout has been inflated and its views looked up, so
        // bind must come after that.
        ImageLoader.loadImage(model.getSkuPic(),myImageView);

    }
}
